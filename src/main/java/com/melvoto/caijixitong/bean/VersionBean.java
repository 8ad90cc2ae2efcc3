/*
 * Holds a boolean status and one record of name, code, type, URL and size fields, all kept as
 * text.
 */
package com.melvoto.caijixitong.bean;

public class VersionBean {

    public boolean status;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String name;
        /**
         * Code is text, so comparing it with another code needs parsing first, because "10" sorts
         * before "9" as a String.
         */
        public String code;
        public String type;
        public String urlType;
        public String url;
        public String updateSize;
    }
}
