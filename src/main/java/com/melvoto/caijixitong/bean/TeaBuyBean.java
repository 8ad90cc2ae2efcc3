/*
 * Holds a count and a list of buy entries. Each entry has double price and quantity figures, text
 * times and dates, and nested creator and user records.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class TeaBuyBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String buyTime;
        public CreateByBean createBy;
        public String createDate;
        public String id;
        /**
         * These four figures are primitive doubles that read 0.0 when unset. Nothing here checks
         * that minBuy is at most maxBuy or that buyNum falls between them.
         */
        public double buyPrice;
        public double maxBuy;
        public double minBuy;
        public String updateDate;
        public UserInfoBean userInfo;
        public double buyNum;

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
