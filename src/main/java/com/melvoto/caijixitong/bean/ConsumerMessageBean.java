/*
 * Maps a single consumer-survey detail response: a status flag and a data object. data holds one
 * respondent record and that record's area names. The respondent fields repeat those of
 * ConsumerBean.ListBean, and the area stops at county.
 */
package com.melvoto.caijixitong.bean;

public class ConsumerMessageBean {

    /**
     * Unset, status reads as false.
     */
    public boolean status;
    public DataBean data;

    public static class DataBean {

        /**
         * Same field names as ConsumerBean.ListBean, so the two classes must be changed together.
         */
        public ConsumPersonBean consumPerson;
        public UserAreaBean userArea;

        public static class ConsumPersonBean {

            public String id;
            public String name;
            public String sex;
            public String age;
            public String buyingChannelsTea;
            public String consumptionScenarios;
            public String disposableIncome;
            public String drinkTeaNumYear;
            public String drinkingCategoryTea;
            public String economicSituation;
            public String familyIncomeYear;
            public String influencePurchaseDecision;
            public String intentionDrinkingTea;
            public String isBoughtTea;
            public String isDrinkTeaChange;
            public String isDrinkTeaHibit;
            public String isTryNewTea;
            public String longTermDirectors;
            public String noDrinkTeaReason;
            public String occupation;
            public String possibilityDrinkingTea;
            public String problemTeaConsumption;
            public String productsKindTea;
            public String purchaseMainTea;
            public String purchaseTeaCategory;
            public String purchasedPrice;
            public String regularDrink;
            public String teaBrang;
            public String teaEnterprises;
            public String totalIncome;
            public String weekDayTea;
            public String willingbuyPriceLevel;
            public EducationBean education;
            /**
             * Only an id; the readable place names come from userArea.
             */
            public ResidenceCityBean residenceCity;
            public UserInfoBean userInfo;

            public static class EducationBean {

                public String label;
            }

            public static class ResidenceCityBean {

                public String id;
            }

            public static class UserInfoBean {

                public String id;
            }
        }

        /**
         * Has province, city and county only, with no town or village, unlike
         * CoperateMessageBean's area types.
         */
        public static class UserAreaBean {

            public String province;
            public String city;
            public String county;
        }
    }
}
