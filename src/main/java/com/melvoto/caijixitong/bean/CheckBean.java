package com.melvoto.caijixitong.bean;

public class CheckBean {

    /**
     * Carries flag and msg instead of the status and message of the other status beans.
     */
    public boolean flag;
    public String msg;
    public String url;
}
