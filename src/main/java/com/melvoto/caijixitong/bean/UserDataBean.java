/*
 * Holds a boolean status and one data record describing a user account. Every account field is
 * text except the admin flag.
 */
package com.melvoto.caijixitong.bean;

public class UserDataBean {

    /**
     * This reads false when unset.
     */
    public boolean status;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String loginName;
        public String no;
        public String email;
        public String phone;
        public String mobile;
        public String userType;
        public String loginIp;
        public String loginDate;
        public String loginFlag;
        public String photo;
        public String oldLoginIp;
        public String oldLoginDate;
        public String sex;
        public String address;
        public String remarks;
        public String name;
        /**
         * This is the only non-String field in the record; login dates and IPs are kept as text.
         */
        public boolean admin;
        public String roleNames;
        public String createDate;
        public String updateDate;
    }
}
