/*
 * Plain field holder for a paged list of shops: count is the total and list holds the rows. Each
 * row keeps its contact, location, price, sales and stock figures as Strings, and has three nested
 * holders. address has an id and a name, mainTea has only a display label, and userInfo describes
 * the linked person, whose area is reduced to an id. Nothing here computes or checks values, so
 * any parsing or range rule belongs to the code that reads these fields.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class FlagshipBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String shopName;
        public String linkNum;
        public String linkName;
        public String wechatNumber;
        public String detailAddress;
        public String acreage;
        /**
         * The three price figures, like the cycle and ratio figures after them, are Strings, so
         * compare or add them only after parsing, and allow for null or empty text.
         */
        public String highPrice;
        public String lowPrice;
        public String avgPrice;
        public String tradingVolume;
        public String inventoryRatio;
        public String originTea;
        public String marketTea;
        public String priceLastCycle;
        public String priceLaterPeriod;
        public String salesLastCycle;
        public String salesLaterPeriod;
        public String retailerType;
        public String shopPhoto;
        public String shortName;
        public String createDate;
        public AddressBean address;
        public MainTeaBean mainTea;
        /**
         * userInfo repeats the person fields used by the other list holders, and its AreaBean
         * carries just the id, not a name.
         */
        public UserInfoBean userInfo;

        public static class AddressBean {

            public String id;
            public String name;
        }

        public static class MainTeaBean {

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
}
