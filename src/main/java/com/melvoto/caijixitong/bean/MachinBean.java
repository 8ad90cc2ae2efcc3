/*
 * Plain field holder for a paged list of machine purchases: each row has purchase and use details,
 * two money figures and the bought item's id, name and unit.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class MachinBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String buyDate;
        public String quantity;
        public String useYear;
        /**
         * amount and governmentSubsidies are doubles and read 0.0 when unset, while quantity and
         * useYear stay Strings that need parsing.
         */
        public double amount;
        public double governmentSubsidies;
        public InputInfoBean inputInfo;

        public static class InputInfoBean {

            public String id;
            public String productName;
            public String unit;
        }
    }
}
