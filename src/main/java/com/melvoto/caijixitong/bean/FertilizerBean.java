/*
 * Plain field holder for a paged fertilizer list: count is the total and list holds the rows, each
 * with an id, product name, manufacturer and a nested type whose only field is value.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class FertilizerBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String productName;
        public String manufacturer;
        public TypeBean type;

        public static class TypeBean {

            public String value;
        }
    }
}
