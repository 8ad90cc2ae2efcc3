/*
 * Wraps one listGqts object holding a count and a list of entries. Each entry keeps its contact,
 * tea and approval details as text, plus nested area and creator records.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class SellBean {

    /**
     * This is the only top-level field, so entries are reached through listGqts.list, and both
     * levels start as null.
     */
    public ListGqtsBean listGqts;

    public static class ListGqtsBean {

        /**
         * Nothing here keeps count in step with list.size().
         */
        public int count;
        public List<ListBean> list;

        public static class ListBean {

            public String address;
            public String approvedStatus;
            public AreaBean area;
            public String connectPerson;
            public CreateByBean createBy;
            public String createDate;
            public String id;
            public String lastDate;
            public String phone;
            public String quantity;
            public String teaLevel;
            public String teaName;
            public String teaPicturePath;
            public String teaType;
            public String type;

            public static class AreaBean {

                public String id;
                public String name;
                public String parentId;
                public String remarks;
                public int sort;
            }

            public static class CreateByBean {

                /**
                 * Because this is a primitive boolean, an unset flag reads false.
                 */
                public boolean admin;
                public String id;
                public String loginFlag;
                public String name;
                public String roleIds;
                public String roleNames;
            }
        }
    }
}
