/*
 * Maps a single-cooperative detail response: a status flag and a data object. data holds the
 * cooperative record plus two five-level area name sets, one for the cooperative and one for the
 * user. Every cooperative value, money and counts included, is a String, and the nested areas hold
 * only ids.
 */
package com.melvoto.caijixitong.bean;

public class CoperateMessageBean {

    public boolean status;
    public DataBean data;

    public static class DataBean {

        /**
         * Matches CoprativeBean.ListBean except that it has no createDate field.
         */
        public CooperateBean cooperate;
        public CooperateAreaBean cooperateArea;
        public UserAreaBean userArea;

        public static class CooperateBean {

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
             * Holds only an id; place names for display come from cooperateArea.
             */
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
                public AreaBean area;

                public static class AreaBean {

                    public String id;
                }
            }
        }

        /**
         * Both area types here run from province to village.
         */
        public static class CooperateAreaBean {

            public String province;
            public String city;
            public String county;
            public String town;
            public String village;
        }

        public static class UserAreaBean {

            public String province;
            public String city;
            public String county;
            public String town;
            public String village;
        }
    }
}
