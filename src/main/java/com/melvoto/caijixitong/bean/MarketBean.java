/*
 * Plain field holder for a paged list of markets. Each row holds descriptive and per-tea trade and
 * volume figures as Strings, and numeric counts and areas as ints and doubles. Four coded
 * attributes are nested holders that carry only a display label. userInfo describes the linked
 * person with an id-only area. Because of the primitive fields, an absent stall count or area
 * reads as 0 and cannot be told apart from a real 0.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class MarketBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String marketName;
        public String businessScope;
        public String createDate;
        public String driveCounty;
        public String driveFarmer;
        public String driveTeaArea;
        public String logisticsDistribution;
        public String marketScale;
        public String moneySources;
        public String registeredTime;
        public String remarks;
        public String retailShop;
        public String transactionDarkTea;
        public String transactionGreenTea;
        public String transactionOolongTea;
        public String transactionPuerTea;
        public String transactionRedTea;
        public String transactionScentedTea;
        public String transactionMarket;
        public String volumeDarkTea;
        public String volumeGreenTea;
        public String volumeOolongTea;
        public String volumePuerTea;
        public String volumeRedTea;
        public String volumeScentedTea;
        public String volumeMarket;
        /**
         * The stall and business counts are ints and the areas and registeredMoney are doubles.
         * Every other value here is a String.
         */
        public int fixedBusinessNum;
        public int fixedStallsNum;
        public int temporaryStallsNum;
        public double greenhousesArea;
        public double marketTotalArea;
        public double registeredMoney;
        public double shopArea;
        public BusinessNatureTypeBean businessNatureType;
        public MarketRangeBean marketRange;
        public MarketRegionalBean marketRegional;
        public TeaTypeBean teaType;
        public UserInfoBean userInfo;

        /**
         * The four nested label holders each carry only the display text of a coded value, so an
         * edit screen cannot recover the code itself from them.
         */
        public static class BusinessNatureTypeBean {

            public String label;
        }

        public static class MarketRangeBean {

            public String label;
        }

        public static class MarketRegionalBean {

            public String label;
        }

        public static class TeaTypeBean {

            public String label;
        }

        /**
         * userInfo has the same shape as in the other list holders: personal fields plus an area
         * with only its id.
         */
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
}
