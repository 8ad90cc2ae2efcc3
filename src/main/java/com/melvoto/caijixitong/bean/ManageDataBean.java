/*
 * Plain field holder for a paged list of yearly operating data: each row mixes String and double
 * figures and names its company through a nested holder that has only enterpriseName.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class ManageDataBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String year;
        public String maxSale;
        public String newNumber;
        public String productMoney;
        public String productNumber;
        public String profit;
        public String remarks;
        /**
         * annualProduct, annualSale, output and saleMoney are doubles. The other values are
         * Strings.
         */
        public double annualProduct;
        public double annualSale;
        public double output;
        public double saleMoney;
        /**
         * companyInfo can be null when absent, so guard it before reading enterpriseName.
         */
        public CompanyInfoBean companyInfo;

        public static class CompanyInfoBean {

            public String enterpriseName;
        }
    }
}
