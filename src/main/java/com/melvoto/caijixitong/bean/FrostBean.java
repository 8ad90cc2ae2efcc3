package com.melvoto.caijixitong.bean;

import java.util.List;

public class FrostBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String workTime;
        public String populationIds;
        /**
         * employNum and familyLabor are ints, unlike PrunBean where familyLabor is a double.
         */
        public int employNum;
        public int familyLabor;
        public double employMoney;
        public double workQuantity;
    }
}
