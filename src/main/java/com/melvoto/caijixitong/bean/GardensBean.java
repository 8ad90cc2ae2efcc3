/*
 * Plain field holder for a paged list whose rows carry a single String value, with count as the
 * total.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class GardensBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String value;
    }
}
