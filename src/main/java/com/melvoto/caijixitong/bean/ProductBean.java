/*
 * Plain field holder for a paged list of yearly cost records, each with six cost kinds, remarks
 * and the company name.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class ProductBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String year;
        /**
         * All six costs are Strings, so summing them needs parsing and a rule for null or empty
         * text.
         */
        public String landCost;
        public String productCost;
        public String laborCost;
        public String sellCost;
        public String manageCost;
        public String otherCost;
        public String remarks;
        public CompanyInfoBean companyInfo;

        public static class CompanyInfoBean {

            public String enterpriseName;
        }
    }
}
