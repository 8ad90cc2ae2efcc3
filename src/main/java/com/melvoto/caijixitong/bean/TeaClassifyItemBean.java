/*
 * Holds a count and a list of entries, each made of text fields for id, approval status, picture
 * path, tea type and type detail.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class TeaClassifyItemBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String approvedStatus;
        public String id;
        public String teaPicturePath;
        public String teaType;
        public String teaTypeDetail;
    }
}
