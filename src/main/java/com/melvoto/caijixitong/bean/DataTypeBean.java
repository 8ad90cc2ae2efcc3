package com.melvoto.caijixitong.bean;

import java.util.List;

public class DataTypeBean {

    public boolean status;
    public DataBean data;

    public static class DataBean {

        /**
         * data is a single object here, and the entries sit in its dictList.
         */
        public List<DictListBean> dictList;

        public static class DictListBean {

            public String value;
        }
    }
}
