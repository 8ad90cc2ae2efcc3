package com.melvoto.caijixitong.bean;

public class HeadBean {

    /**
     * path is the stored file path, and there is no status field.
     */
    public String path;
}
