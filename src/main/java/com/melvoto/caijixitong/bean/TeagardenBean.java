/*
 * Holds a count and a list of garden entries. Each entry has double area, yield, output and price
 * figures, text type, remarks and year fields, and a nested user record carrying only an id.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class TeagardenBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        /**
         * These area figures are primitive doubles that read 0.0 when unset. Nothing here checks
         * that the part areas fit within totalArea.
         */
        public double clonesArea;
        public String createDate;
        public double dryYield;
        public double farmOutput;
        public double greenPrice;
        public String id;
        public double inputMoney;
        public String inputType;
        public double miningArea;
        public double organicArea;
        public String remarks;
        public String teaType;
        public double totalArea;
        public double totalOutput;
        /**
         * Totals are stored, not computed, so they need not equal any sum of the other fields.
         */
        public double totalYield;
        public double unitPrice;
        public UserInfoBean userInfo;
        /**
         * Year is text even though the figures around it are numeric.
         */
        public String year;

        public static class UserInfoBean {

            public String id;
        }
    }
}
