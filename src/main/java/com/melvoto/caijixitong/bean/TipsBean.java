package com.melvoto.caijixitong.bean;

/**
 * Carries a boolean status and an int data, both reading false and 0 when unset.
 */
public class TipsBean {

    public boolean status;
    public int data;
}
