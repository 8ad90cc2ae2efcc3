/*
 * Reply of a status flag and a list of entries, each a period, a value and an item with a label.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class EditCompanyBean {

    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public String period;
        public String value;
        public ItemBean item;

        public static class ItemBean {

            public String label;
        }
    }
}
