/*
 * Plain field holder for a login reply: status tells success, message carries the text to show,
 * and data wraps the session string.
 */
package com.melvoto.caijixitong.bean;

public class LoginBean {

    public boolean status;
    public String message;
    public DataBean data;

    public static class DataBean {

        /**
         * Unset, session is null.
         */
        public String session;
    }
}
