/*
 * Holds a count and a list of sale entries. Each entry has double money, num and price, text times
 * and dates, and nested channel, type, creator and user records.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class TeaSaleBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public ChannelBean channel;
        public CreateByBean createBy;
        public String createDate;
        public String id;
        /**
         * These three amounts are stored independently, and nothing here derives money from num
         * and price. For example, num 2.0 and price 3.5 need not come with money 7.0.
         */
        public double money;
        public double num;
        public double price;
        public String time;
        public TypeBean type;
        public String updateDate;
        public UserInfoBean userInfo;

        /**
         * ChannelBean and TypeBean have identical label/value shapes but are distinct classes.
         */
        public static class ChannelBean {

            public String label;
            public String value;
        }

        public static class CreateByBean {

            public boolean admin;
            public String id;
            public String loginFlag;
            public String name;
            public String roleNames;
        }

        public static class TypeBean {

            public String label;
            public String value;
        }

        public static class UserInfoBean {

            /**
             * Only the id is carried.
             */
            public String id;
        }
    }
}
