/*
 * Plain field holder for a paged list of work records: each row holds a work time, the ids of the
 * people involved, a project name and the labour, hiring and fuel figures.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class OtherBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String workTime;
        /**
         * populationIds is one String even though it names several ids; splitting it is up to the
         * reader.
         */
        public String populationIds;
        public String project;
        /**
         * Every value here, the measures included, is a String.
         */
        public String familyLabor;
        public String employNum;
        public String employMoney;
        public String oilQuantity;
        public String oilMoney;
    }
}
