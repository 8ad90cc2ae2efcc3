/*
 * Plain field holder for a paged list of people: count is the total and each row holds identity,
 * contact, status and creation text, plus an area reduced to its id.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class GovernBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String name;
        public String sex;
        public String idCard;
        public String mobile;
        public String address;
        public String status;
        public String createDate;
        /**
         * Only the area id arrives here; showing a place name needs a separate lookup by this id.
         */
        public AreaBean area;

        public static class AreaBean {

            public String id;
        }
    }
}
