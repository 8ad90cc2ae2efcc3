/*
 * Plain field holder for a paged list of sales records: each row has year, product and channel
 * text, two double money figures, a tea type with only value and the company name.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class SaleBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String year;
        public String productBrand;
        public String productName;
        public String productType;
        public String saleChannel;
        public String saleVolume;
        public String remarks;
        /**
         * salePrice and saleMoney are doubles. saleVolume stays a String.
         */
        public double salePrice;
        public double saleMoney;
        /**
         * teaType and companyInfo can each be null, so guard them before reading value or
         * enterpriseName.
         */
        public TeaTypeBean teaType;
        public CompanyInfoBean companyInfo;

        public static class TeaTypeBean {

            public String value;
        }

        public static class CompanyInfoBean {

            public String enterpriseName;
        }
    }
}
