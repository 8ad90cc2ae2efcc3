/*
 * Maps a data-library list response: a count beside entries, each with a display name and a
 * data-type value.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class DatasBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String displayName;
        public String introduce;
        /**
         * isFree is a String, not a boolean.
         */
        public String isFree;
        public LibDataTypeBean libDataType;

        public static class LibDataTypeBean {

            public String value;
        }
    }
}
