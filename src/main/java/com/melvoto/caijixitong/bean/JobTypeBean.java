/*
 * Plain field holder for a status flag and a list of id and value pairs, which is the shape a
 * choice list needs: show value and send id.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class JobTypeBean {

    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String value;
    }
}
