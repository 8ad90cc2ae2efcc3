/*
 * Plain field holder for a single-record reply: status tells success, and data wraps one market
 * record plus the user's area names. The market record has the same fields as a MarketBean row,
 * but every measure is a String. A screen can therefore show a missing stall count or area as
 * empty text instead of 0, and must parse those values before any arithmetic. Both nested parts of
 * data can be null, so check them before use.
 */
package com.melvoto.caijixitong.bean;

public class MarketMessageBean {

    public boolean status;
    public DataBean data;

    public static class DataBean {

        /**
         * wholesalemarket holds the market record itself; when it is null, nothing has been
         * recorded to show for this user.
         */
        public WholesalemarketBean wholesalemarket;
        public UserAreaBean userArea;

        public static class WholesalemarketBean {

            public String id;
            public String marketName;
            public String businessScope;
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
             * Strings here, unlike the ints and doubles of MarketBean.ListBean.
             */
            public String fixedBusinessNum;
            public String fixedStallsNum;
            public String temporaryStallsNum;
            public String greenhousesArea;
            public String marketTotalArea;
            public String registeredMoney;
            public String shopArea;
            public BusinessNatureTypeBean businessNatureType;
            public MarketRangeBean marketRange;
            public MarketRegionalBean marketRegional;
            public TeaTypeBean teaType;
            public UserInfoBean userInfo;

            /**
             * The nested label holders mirror those in MarketBean but are separate types, so code
             * cannot pass one in place of the other.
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
         * userArea gives the user's location as five name levels, from province down to village;
         * any level can be null or empty when unset.
         */
        public static class UserAreaBean {

            public String province;
            public String city;
            public String county;
            public String town;
            public String village;
        }
    }
}
