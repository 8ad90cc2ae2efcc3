/*
 * Holds a count and a list of entries, where each entry records text fields for garden areas,
 * spring prices and dates, and an output/ton pair for each tea kind, plus a nested area record.
 * Every field in an entry except the area object is a String, so any numeric work needs parsing.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class SpringBean {

    /**
     * This is independent of list.size().
     */
    public int count;
    public List<ListBean> list;

    public static class ListBean {

        /**
         * Area figures such as this one are text.
         */
        public String addteaGardenArea;
        public AreaBean area;
        public String blackTeaProductionOutput;
        public String blackTeaProductionTon;
        public String dryTeaName;
        public String dryTeaNameAvgPrice;
        public String dryTeaNameHighPrice;
        public String dryTeaNameLogPrice;
        public String flowerTeaProductionOutput;
        public String flowerTeaProductionTon;
        public String greenTeaProductionOutput;
        public String greenTeaProductionTon;
        public String id;
        public String isLocalArea;
        public String miningPrice;
        public String miningShortageRatio;
        public String name;
        public String newProductionArea;
        public String oolongTeaProductionOutput;
        public String oolongTeaProductionTon;
        public String phone;
        public String puerTeaProductionOutput;
        public String puerTeaProductionTon;
        public String redTeaProductionOutput;
        public String redTeaProductionTon;
        public String salesPriceTrend;
        public String salesTrend;
        /**
         * Each tea kind has a ...ProductionOutput and a ...ProductionTon pair. Both are text, and
         * nothing here keeps the pairs or their totals consistent.
         */
        public String springProductionOutput;
        public String springProductionTon;
        public String springTeaAvgPrice;
        public String springTeaEarlyPrice;
        public String springTeaEndDate;
        /**
         * The start and end dates are plain Strings, so their format and order are not checked
         * here.
         */
        public String springTeaStrartDate;
        public String teaGardenArea;
        public String teaGardenMiningArea;
        public String whiteTeaProductionOutput;
        public String whiteTeaProductionTon;
        public String yellowTeaProductionOutput;
        public String yellowTeaProductionTon;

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
