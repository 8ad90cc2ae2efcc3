/*
 * Holds a count and a list of subsidy entries. Each entry has a double amount, a text time and
 * dates, and nested creator, type and user records.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class SubsidyBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public CreateByBean createBy;
        public String createDate;
        public String id;
        /**
         * As a primitive double this reads 0.0 when unset, so a missing amount cannot be told
         * apart from zero. Binary rounding also applies, so 0.1 + 0.2 is not exactly 0.3.
         */
        public double subsidiesMoney;
        public String subsidiesTime;
        public SubsidiesTypeBean subsidiesType;
        public String updateDate;
        public UserInfoBean userInfo;

        public static class CreateByBean {

            public boolean admin;
            public String id;
            public String loginFlag;
            public String name;
            public String roleNames;
        }

        public static class SubsidiesTypeBean {

            /**
             * The type is a label/value pair of Strings.
             */
            public String label;
            public String value;
        }

        public static class UserInfoBean {

            /**
             * The user record here carries only an id.
             */
            public String id;
        }
    }
}
