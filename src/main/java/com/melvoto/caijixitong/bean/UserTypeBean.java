/*
 * Holds a boolean status and one account record. Its fields resemble UserDataBean's but add
 * roleIds, status, companyPhoto and personPhoto, and it lacks UserDataBean's email, phone, photo
 * and remarks.
 */
package com.melvoto.caijixitong.bean;

public class UserTypeBean {

    public boolean status;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String no;
        public String loginName;
        public String name;
        public String mobile;
        public String userType;
        public String loginIp;
        public String loginDate;
        public String sex;
        public String createDate;
        public String updateDate;
        public String roleIds;
        public String loginFlag;
        public String address;
        public String oldLoginIp;
        public String oldLoginDate;
        public boolean admin;
        /**
         * This inner status is a String, while the outer status is a boolean, so the two are read
         * differently.
         */
        public String status;
        public String roleNames;
        /**
         * These are plain text, and nothing here checks their form.
         */
        public String companyPhoto;
        public String personPhoto;
    }
}
