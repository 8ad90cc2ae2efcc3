/*
 * Maps a yearly business-count response: a count beside a list of per-year records.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class BusinessBean {

    /**
     * count is kept separately from list; nothing here ties it to list.size().
     */
    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String year;
        public String remarks;
        /**
         * The counts are ints while year and remarks stay Strings.
         */
        public int countryCount;
        public int provinceCount;
        public int cityCount;
        public int dryCount;
        public int greenCount;
        public int farmCount;
        public int cooperateCount;
        public int geographyCount;
        public int brandCount;
        public int scCount;
    }
}
