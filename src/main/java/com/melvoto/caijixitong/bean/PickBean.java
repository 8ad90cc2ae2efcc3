/*
 * Plain field holder for a paged list of picking records: each row holds a work time, the ids of
 * the people involved, the picked quantity and the labour, hiring and fuel figures.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class PickBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String workTime;
        /**
         * populationIds is one String for all the ids, which callers split themselves.
         */
        public String populationIds;
        /**
         * Every value here, the measures included, is a String.
         */
        public String pickQuantity;
        public String familyLabor;
        public String employNum;
        public String employMoney;
        public String oilQuantity;
        public String oilMoney;
    }
}
