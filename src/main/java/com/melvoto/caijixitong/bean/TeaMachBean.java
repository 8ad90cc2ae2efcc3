/*
 * Holds a count and a list of entries. Each entry has int head counts, double money and quantity
 * figures, text times and dates, and nested creator and user records.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class TeaMachBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public CreateByBean createBy;
        public String createDate;
        /**
         * Head counts here are int while money and quantities are double. In WaterBean,
         * familyLabor is a double instead, so the same name does not share a type across these
         * beans.
         */
        public int employNum;
        public double employTotalMoney;
        public int familyLabor;
        public double fuelMoney;
        public String id;
        /**
         * These quantities read 0.0 when unset, and nothing here relates outNum to processNum.
         */
        public double outNum;
        public double processNum;
        public String processTime;
        public String updateDate;
        public UserInfoBean userInfo;

        public static class CreateByBean {

            public boolean admin;
            public String id;
            public String loginFlag;
            public String name;
            public String roleNames;
        }

        public static class UserInfoBean {

            /**
             * Only the id is carried.
             */
            public String id;
        }
    }
}
