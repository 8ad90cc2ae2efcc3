/*
 * Holds a boolean status and a list of entries. Each entry carries id, parentId, label/value,
 * description and date text, plus an int sort.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class VarietyBean {

    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String parentId;
        public String label;
        public String value;
        public String type;
        public String description;
        public String createDate;
        public String updateDate;
        public String sys;
        /**
         * This reads 0 when unset. Nothing here orders the list by sort or links entries through
         * parentId.
         */
        public int sort;

    }
}
