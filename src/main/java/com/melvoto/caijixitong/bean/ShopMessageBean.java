/*
 * Holds a boolean status and one data object with three sibling parts: a five-level user area, a
 * three-level shop area, and a tea shop record. The shop record keeps its prices, volumes, sales
 * and photo fields as text. It also nests an address object, a single-label mainTea object and a
 * user record with its own area. The classes carry no logic and are read through public fields.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class ShopMessageBean {

    /**
     * This is a primitive, so it reads false when unset.
     */
    public boolean status;
    public DataBean data;

    public static class DataBean {

        public UserAreaBean userArea;
        public ShopAreaBean shopArea;
        public TeaShopBean teaShop;

        /**
         * UserAreaBean and ShopAreaBean are separate classes with five and three fields, so one
         * cannot stand in for the other.
         */
        public static class UserAreaBean {

            public String province;
            public String city;
            public String county;
            public String town;
            public String village;
        }

        public static class ShopAreaBean {

            public String province;
            public String city;
            public String county;
        }

        public static class TeaShopBean {

            /**
             * This is a structured object with id, name and parentId, while detailAddress below is
             * a separate free-text field, so the two are not kept in agreement.
             */
            public AddressBean address;
            public String id;
            public String shopName;
            public String linkName;
            public String linkNum;
            public String wechatNumber;
            public String detailAddress;
            /**
             * The coordinate is one String, so any split into numeric parts is left to the reader.
             */
            public String locationCoordinate;
            public String shopPhoto;
            public String acreage;
            public String inventoryRatio;
            public String tradingVolume;
            /**
             * These price fields are text, so comparing highPrice with lowPrice needs parsing
             * first, and nothing here checks their order.
             */
            public String highPrice;
            public String lowPrice;
            public String avgPrice;
            public String salesLastCycle;
            public String salesLaterPeriod;
            public String priceLastCycle;
            public String priceLaterPeriod;
            /**
             * This nested object carries only a label.
             */
            public MainTeaBean mainTea;
            public String originTea;
            public String marketTea;
            public String retailerType;
            /**
             * This class has the same shape as the user record in PelleniaBean but is a distinct
             * type, so values do not convert between them.
             */
            public UserInfoBean userInfo;
            public String createDate;
            public String shortName;
            /**
             * As a wildcard list, its elements can only be read as Object.
             */
            public List<?> periodItems;

            public static class AddressBean {

                public String id;
                public String name;
                public String parentId;
                public String remarks;
                public int sort;
            }

            public static class MainTeaBean {

                public String label;
            }

            public static class UserInfoBean {

                public String address;
                public AreaBean area;
                public String id;
                public String idCard;
                public String mobile;
                public String name;
                public String sex;

                public static class AreaBean {

                    public String id;
                    public String name;
                    public String parentId;
                    public String remarks;
                    /**
                     * This reads 0 when unset.
                     */
                    public int sort;
                }
            }
        }
    }
}
