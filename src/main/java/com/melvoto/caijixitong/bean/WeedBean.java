/*
 * Holds a count and a list of work entries with the same fields as WaterBean's entries plus a
 * pesticide text and a subType label/value record. The two are still distinct classes.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class WeedBean {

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
         * This is free text, with no link to subType here.
         */
        public String pesticide;
        public String populationIds;
        /**
         * The subType is a label/value pair of Strings and stays null until assigned.
         */
        public SubTypeBean subType;
        public String type;
        public UserInfoBean userInfo;
        /**
         * This is a primitive double, so an unset quantity reads 0.0.
         */
        public double workQuantity;
        public String workTime;

        public static class SubTypeBean {

            public String label;
            public String value;
        }

        public static class UserInfoBean {

            public String id;
        }
    }
}
