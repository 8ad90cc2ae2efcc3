package com.melvoto.caijixitong.bean;

public class SaveBean {

    public boolean status;
    /**
     * message is an id or a file path on success and the error text on failure.
     */
    public String message;
}
