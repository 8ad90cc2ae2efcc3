/*
 * Holds a count and a list of entries with text fields for acceptBy, content, id, status and
 * title.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class TeaMsgBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String acceptBy;
        public String content;
        public String id;
        public String status;
        public String title;
    }
}
