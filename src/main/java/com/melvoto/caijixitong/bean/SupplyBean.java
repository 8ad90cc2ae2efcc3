/*
 * Holds an int auth and a listGqts wrapper with a count and a list of entries. Each entry has the
 * same core fields as SellBean's entries plus price, teaTypeD, updateDate and gUrl, all as text.
 * Each entry also nests area and creator records.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class SupplyBean {

    /**
     * This is a primitive int, so it reads 0 when unset, and nothing here gives meaning to its
     * values.
     */
    public int auth;
    public ListGqtsBean listGqts;

    public static class ListGqtsBean {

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
            /**
             * Price is text and absent from SellBean's entry, so code shared between the two types
             * cannot rely on it.
             */
            public String price;
            public String quantity;
            public String teaLevel;
            public String teaName;
            public String teaPicturePath;
            public String teaType;
            public String teaTypeD;
            public String type;
            public String updateDate;
            /**
             * This is typed as text, and nothing here checks its form.
             */
            public String gUrl;

            public static class AreaBean {

                public String id;
                public String name;
                public String parentId;
                public String remarks;
                public int sort;
            }

            public static class CreateByBean {

                /**
                 * This reads false when unset.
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
