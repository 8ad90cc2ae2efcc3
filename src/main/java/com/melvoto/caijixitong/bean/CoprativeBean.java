/*
 * Maps a cooperative list response: a count beside a list of cooperative records, each with an
 * id-only area and an owner.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class CoprativeBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String name;
        public String address;
        public String buildDate;
        public String buildWays;
        public String congressCount;
        public String hasQualityReview;
        public String hasTrademark;
        public String lastRevenue;
        public String level;
        public String meetingCount;
        public String nowRevenue;
        public String registerMoney;
        public String remarks;
        public String serviceContent;
        /**
         * createDate exists here but not in CoperateMessageBean's cooperate record.
         */
        public String createDate;
        public AreaBean area;
        public UserInfoBean userInfo;

        public static class AreaBean {

            public String id;
        }

        public static class UserInfoBean {

            public String id;
            public String name;
            public String sex;
            public String idCard;
            public String mobile;
            public String address;
            /**
             * userInfo here carries a status String that the detail bean's userInfo lacks.
             */
            public String status;
            public AreaBean area;

            public static class AreaBean {

                public String id;
            }
        }
    }
}
