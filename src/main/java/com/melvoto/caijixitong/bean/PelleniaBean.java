/*
 * Holds a count and a list of entries, where each entry is a flat set of text fields plus a nested
 * user record that itself nests an area record. Every figure in an entry is typed as String,
 * including prices, days, areas, incomes and head counts. Any arithmetic on them therefore needs
 * parsing first, and an unset figure reads as null rather than zero. The classes carry no logic
 * and expose only public fields.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class PelleniaBean {

    /**
     * Nothing here ties count to list.size(), so the two can differ, for example a count of 40
     * alongside a list of 10 entries.
     */
    public int count;
    /**
     * Left null until assigned, so check it before iterating.
     */
    public List<ListBean> list;

    public static class ListBean {

        /**
         * All the amount fields from here on are Strings, so a value such as "12.5" must be parsed
         * before it can be summed or compared.
         */
        public String biomassFuelEnergy;
        public String electrucityEnergy;
        public String familyPickDay;
        public String familyTotal;
        public String familyWork;
        public String id;
        public String idCooperative;
        public String isDryProcessedAndSold;
        public String isFreshLeavesSold;
        public String leaseTeaGarden;
        public String mainVarietyArea;
        public String mainVarietyTeaGarden;
        public String money;
        public String naturalGasEnergy;
        public String netIncomeTeaBusiness;
        public String organicFertilizerInpute;
        public String organicFertilizerInputk;
        public String organicFertilizerInputl;
        public String organicFertilizerInputy;
        public String otherEnergy;
        public String outWork;
        public String pesticidesInput;
        public String pickDays;
        public String pickEmployNum;
        public String pickEmployPrice;
        public String pickEmployTotalPrice;
        public String pickTeaGarden;
        public String productionMachinery;
        public String productionMachineryYear;
        public String springDryTeaAvg;
        public String springDryTeaHigh;
        public String springDryTeaLower;
        public String springDryTeaSoles;
        public String springFreshTeaAvg;
        public String springFreshTeaHigh;
        public String springFreshTeaLower;
        public String springFreshTeaSoles;
        public String summerFallDryTeaAvg;
        public String summerFallDryTeaHigh;
        public String summerFallDryTeaLower;
        public String summerFallDryTeaSoles;
        public String summerFallFreshTeaAvg;
        public String summerFallFreshTeaHigh;
        public String summerFallFreshTeaLower;
        public String summerFallFreshTeaSoles;
        public String teaBusinessIncome;
        public String teaWork;
        public String theirTeaGarden;
        public String totalFamilyIncome;
        /**
         * Reaching an area name takes userInfo.area.name, and any of those links can be null.
         */
        public UserInfoBean userInfo;
        /**
         * The wildcard element type means elements can only be read as Object, and nothing but
         * null can be added.
         */
        public List<?> periodItems;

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
                 * This is the only primitive in the tree, so an unset sort reads 0 rather than
                 * null.
                 */
                public int sort;
            }
        }
    }
}
