/*
 * Plain field holder for a status flag and a list of entries that each carry one String value.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class IndexBean {

    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public String value;
    }
}
