/*
 * Maps a brand list response: a count beside a list of brand records, each with a nested area and
 * tea type.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class BrandBean {

    public int count;
    /**
     * Every brand value, prices, years and counts included, is a String, so numbers must be parsed
     * before any arithmetic.
     */
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String brandName;
        public String albumUrl;
        public String approvedCompany;
        public String authComNum;
        public String authDepart;
        public String authUseComNum;
        public String authYear;
        public String avgPrice;
        public String deputyCom;
        public String introduction;
        public String isWellKnown;
        public String ownership;
        public String qtr;
        public String retailAvgPrice;
        public String standardType;
        public String teaArea;
        public String totalMoney;
        public String totalNum;
        public String typeClass;
        public String typeName;
        public String useArea;
        public String useObj;
        public String wellauthYear;
        /**
         * area carries an id and remarks, while teaType carries only a label.
         */
        public AreaBean area;
        public TeaTypeBean teaType;

        public static class AreaBean {

            public String id;
            public String remarks;
        }

        public static class TeaTypeBean {

            public String label;
        }
    }
}
