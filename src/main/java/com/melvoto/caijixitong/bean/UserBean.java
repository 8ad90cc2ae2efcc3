package com.melvoto.caijixitong.bean;

/**
 * Carries a boolean status and a text userType; status reads false when unset.
 */
public class UserBean {

    public boolean status;
    public String userType;
}
