/*
 * Plain field holder for a paged list of trading records: year, creation text, two double totals
 * and a tea type that carries only its label.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class ManageBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String tradingYear;
        public String createDate;
        /**
         * tradingNum and tradingMoney are doubles, so a missing value reads as 0.0 rather than
         * null.
         */
        public double tradingNum;
        public double tradingMoney;
        public TeaTypeBean teaType;

        public static class TeaTypeBean {

            public String label;
        }
    }
}
