/*
 * Maps a fertilizing-work list response: a count beside work records, each naming its fertilizer
 * type.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class FertiBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String workTime;
        /**
         * populationIds is a single String, not a list.
         */
        public String populationIds;
        /**
         * employNum is a String while the other measures are doubles.
         */
        public String employNum;
        public double employMoney;
        public double familyLabor;
        public double fertilizerQuantity;
        /**
         * fertilizer holds only a value.
         */
        public FertilizerBean fertilizer;

        public static class FertilizerBean {

            public String value;
        }
    }
}
