/*
 * Maps a consumer-survey list response: a count beside a list of respondent records. Every answer
 * is a String, and education, residence city and user are nested objects.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class ConsumerBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String name;
        public String sex;
        /**
         * age is a String like every other answer here, so comparing or sorting ages needs parsing
         * first.
         */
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
        /**
         * education holds only a label.
         */
        public EducationBean education;
        /**
         * residenceCity is an object holding only an id, not a name.
         */
        public ResidenceCityBean residenceCity;
        /**
         * userInfo carries only an id, with no name or contact fields.
         */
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
}
