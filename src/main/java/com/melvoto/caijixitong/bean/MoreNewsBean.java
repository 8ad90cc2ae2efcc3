/*
 * Plain field holder for a paged news list: count is the total, and each row carries title,
 * creation text, content, source, attachment name and size, picture path, link and the author's
 * name.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class MoreNewsBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String title;
        public String createDate;
        public String content;
        public String copyFrom;
        public String fileName;
        /**
         * fileSize is a String and must be parsed before numeric use.
         */
        public String fileSize;
        public String nameDesignation;
        /**
         * picturePath may be a server-relative path; CommonUtils.loadImage adds the image host
         * when it starts with "/".
         */
        public String picturePath;
        public String url;
        public CreateByBean createBy;

        public static class CreateByBean {

            public String name;
        }
    }
}
