/*
 * Maps a company list response: a count beside a list of company records. Each record has nested
 * area, business-nature, rating and owner objects. Most figures arrive as Strings and must be
 * parsed before use. The owner's userInfo has its own area type that holds only an id, unlike the
 * record's area, which also has remarks.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class CompanyBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String enterpriseName;
        public String address;
        public String baseInvestment;
        public String brand;
        public String businessLicenseNo;
        public String coalCost;
        public String cooperativeTeaArea;
        public String cqpurchasePrice;
        public String electricCost;
        public String expiryDate;
        public String fixedInvestment;
        public String fuelCost;
        public String gasCost;
        public String gmcpurchasePrice;
        public String groupType;
        public String introduct;
        public String jiaMenChannel;
        public String legalPerson;
        public String marketingInvestment;
        public String marketingPer;
        public String materialInvestment;
        public String onlineShop;
        public String perInvestment;
        public String phone;
        public String physicalStore;
        public String plannedAmount;
        public String possessTeaArea;
        public String priceChanges;
        public String priceForecast;
        public String quotationForecast;
        public String registeredDate;
        public String remuneration;
        public String researchInvestment;
        public String retailType;
        public String salesNum;
        public String salesProportion1;
        public String salesProportion2;
        public String salesProportion3;
        public String surveyYear;
        public String teaProportion;
        public String temporaryPer;
        public String totalCost;
        public String turnover;
        public String volumeChanges;
        public String volumeForecast;
        public String website;
        public String wechatNumber;
        public String wholesaleShop;
        public String zhiYinChannel;
        public String zipCode;
        /**
         * registeredCapital is a double and staffNum and technicalNumber are ints. Every other
         * value here is a String.
         */
        public double registeredCapital;
        public int staffNum;
        public int technicalNumber;
        /**
         * This area carries id and remarks, while userInfo.area below holds only an id.
         */
        public AreaBean area;
        /**
         * businessnature and rating each hold only a label, not an id.
         */
        public BusinessnatureBean businessnature;
        public RatingBean rating;
        /**
         * userInfo describes the person linked to the company, with name, sex, idCard, mobile,
         * address and an id-only area.
         */
        public UserInfoBean userInfo;

        public static class AreaBean {

            public String id;
            public String remarks;
        }

        public static class BusinessnatureBean {

            public String label;
        }

        public static class RatingBean {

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
