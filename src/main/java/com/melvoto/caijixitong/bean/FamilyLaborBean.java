package com.melvoto.caijixitong.bean;

import java.util.List;

public class FamilyLaborBean {

    /**
     * There is no status field, only data.
     */
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String name;
        /**
         * Unset, isChecked reads as false.
         */
        public boolean isChecked;
    }
}
