/*
 * Maps an input-purchase list response: a count beside purchase records, each linked to a
 * product's name and unit.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class DataBuyBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String buyDate;
        public String buyPurpose;
        /**
         * quantity is a String while amount is a double, unlike FertiBuyBean, where both are
         * doubles.
         */
        public String quantity;
        public double amount;
        public InputInfoBean inputInfo;

        public static class InputInfoBean {

            public String id;
            public String productName;
            public String unit;
        }
    }
}
