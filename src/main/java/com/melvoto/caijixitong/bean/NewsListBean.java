/*
 * Plain field holder for news rows with the same fields as a MoreNewsBean row, but the types are
 * separate and cannot be used in place of each other.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class NewsListBean {

    /**
     * Has no count, only the list.
     */
    public List<ListBean> list;

    public static class ListBean {

        public String title;
        public String createDate;
        public String content;
        public String copyFrom;
        public String fileName;
        public String fileSize;
        public String nameDesignation;
        public String picturePath;
        public String url;
        public CreateByBean createBy;

        public static class CreateByBean {

            public String name;
        }
    }
}
