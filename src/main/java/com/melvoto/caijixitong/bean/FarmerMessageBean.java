/*
 * Maps a single tea-grower detail response: a status flag and a data object. data holds the
 * grower's area names and a garden record. The garden record carries household labor, garden
 * areas, income, and fresh and dry tea prices by season, plus energy use, inputs and picking
 * labor. It ends with the grower's userInfo, whose area holds only an id.
 */
package com.melvoto.caijixitong.bean;

public class FarmerMessageBean {

    public boolean status;
    public DataBean data;

    public static class DataBean {

        /**
         * The area names sit here at data level, beside garden.
         */
        public String province;
        public String city;
        public String county;
        public String town;
        public String village;
        /**
         * garden carries its own id, separate from userInfo.id.
         */
        public GardenBean garden;

        public static class GardenBean {

            public String id;
            /**
             * Every survey value here is a String, as in PelleniaBean.ListBean.
             */
            public String familyTotal;
            public String familyWork;
            public String teaWork;
            public String outWork;
            public String theirTeaGarden;
            public String leaseTeaGarden;
            public String pickTeaGarden;
            public String money;
            public String mainVarietyTeaGarden;
            public String mainVarietyArea;
            public String productionMachinery;
            public String productionMachineryYear;
            public String idCooperative;
            public String totalFamilyIncome;
            public String teaBusinessIncome;
            public String netIncomeTeaBusiness;
            /**
             * isFreshLeavesSold and isDryProcessedAndSold are Strings, so their yes or no meaning
             * must be read from the text.
             */
            public String isFreshLeavesSold;
            /**
             * Prices come in four groups: spring fresh, summer-fall fresh, spring dry and
             * summer-fall dry. Each group has High, Lower, Avg and Soles, making sixteen fields.
             */
            public String springFreshTeaHigh;
            public String springFreshTeaLower;
            public String springFreshTeaAvg;
            public String springFreshTeaSoles;
            public String summerFallFreshTeaHigh;
            public String summerFallFreshTeaLower;
            public String summerFallFreshTeaAvg;
            public String summerFallFreshTeaSoles;
            public String isDryProcessedAndSold;
            public String springDryTeaHigh;
            public String springDryTeaLower;
            public String springDryTeaAvg;
            public String springDryTeaSoles;
            public String summerFallDryTeaHigh;
            public String summerFallDryTeaLower;
            public String summerFallDryTeaAvg;
            public String summerFallDryTeaSoles;
            public String naturalGasEnergy;
            public String electrucityEnergy;
            public String biomassFuelEnergy;
            public String otherEnergy;
            public String organicFertilizerInputk;
            public String organicFertilizerInputy;
            public String organicFertilizerInputl;
            public String organicFertilizerInpute;
            public String pesticidesInput;
            public String pickDays;
            public String familyPickDay;
            public String pickEmployNum;
            public String pickEmployPrice;
            /**
             * pickEmployTotalPrice is stored as given. Nothing here derives it from pickEmployNum
             * and pickEmployPrice, so the three can disagree.
             */
            public String pickEmployTotalPrice;
            public UserInfoBean userInfo;

            public static class UserInfoBean {

                public String id;
                public String name;
                public String sex;
                public String idCard;
                public String mobile;
                public String address;
                /**
                 * Only an id; readable names are the area fields at data level.
                 */
                public AreaBean area;

                public static class AreaBean {

                    public String id;
                }
            }
        }
    }
}
