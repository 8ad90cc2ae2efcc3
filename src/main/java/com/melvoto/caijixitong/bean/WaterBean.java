/*
 * Holds a count and a list of work entries. Each entry has double money, labor and quantity
 * figures, an int employNum, text ids, type and time, and a user record carrying only an id.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class WaterBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String createDate;
        public double employMoney;
        public int employNum;
        public double familyLabor;
        public String id;
        public double oilMoney;
        public double oilQuantity;
        /**
         * Multiple ids, if present, sit in this one String, so any splitting is left to the
         * reader.
         */
        public String populationIds;
        public String type;
        public UserInfoBean userInfo;
        /**
         * This reads 0.0 when unset.
         */
        public double workQuantity;
        public String workTime;

        public static class UserInfoBean {

            public String id;
        }
    }
}
