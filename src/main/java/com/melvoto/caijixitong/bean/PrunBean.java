package com.melvoto.caijixitong.bean;

import java.util.List;

public class PrunBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String workTime;
        public String populationIds;
        /**
         * employNum and oilMoney are Strings while the other measures are doubles.
         */
        public String employNum;
        public String oilMoney;
        public double workQuantity;
        public double familyLabor;
        public double employMoney;
        public double oilQuantity;
    }
}
