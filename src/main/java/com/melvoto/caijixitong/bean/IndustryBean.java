/*
 * Plain field holder for one page of yearly industry statistics. count, pageNo and pageCount
 * describe the paging. Each row in list carries a year, an area and a long run of figures for
 * areas, outputs, enterprise counts and other counts. Because the holder keeps pageCount itself, a
 * caller can page with it directly instead of deriving it from count.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class IndustryBean {

    public int count;
    /**
     * pageNo and pageCount sit beside count at the top level.
     */
    public int pageNo;
    /**
     * pageCount is read as sent, so it can disagree with count if the sender computed it with
     * another page size than CommonUtils.getPageCount.
     */
    public int pageCount;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String year;
        /**
         * Every figure here is a String and must be parsed before arithmetic.
         */
        public String plantArea;
        public String pickArea;
        public String clonalArea;
        public String organicConversionArea;
        public String organicCertifiedArea;
        public String greenCertifiedArea;
        public String ecologicalArea;
        public String dryTeaTotalOut;
        public String greenTeaOut;
        public String redTeaOut;
        public String blackTeaOut;
        public String oolongTeaOut;
        public String yellowTeaOut;
        public String whiteTeaOut;
        public String jasmineTeaOut;
        public String otherFlowerTeaOut;
        public String otherTeaOut;
        public String largeEnterprisesNum;
        public String mediumEnterprisesNum;
        public String smallEnterprisesNum;
        public String nationEnterprisesNum;
        public String provincialEnterprisesNum;
        public String tragemarksNum;
        public String geographicalNum;
        public String marksNum;
        public String teaFarmerNum;
        /**
         * teaFarmerNum and teaFarmersNum are two separate fields that differ only by one letter;
         * pick the right one when binding them to views.
         */
        public String teaFarmersNum;
        public String cooperativesNum;
        public String confirmedFamilyTeaNum;
        public String wholesaleNum;
        public String demonstrationParksNum;
        public String tourismNum;
        public String agriculturalNum;
        public String teaIndustryOutput;
        public String processIndustryOut;
        public String famousTeaTotalOut;
        public String summerAutumnTeaTotalOut;
        public String springTeaTotalOut;
        public String workerTeaNum;
        public String totalTeaOut;
        /**
         * The four value fields keep their names as they stand and are read the same way as the
         * other String figures.
         */
        public String valueKjjzl;
        public String valueZhjzl;
        public String valuePpjzl;
        public String valueGmjzl;
        public AreaBean area;

        /**
         * The row's area has an id plus a remarks text, unlike the id-only area holders in the
         * other beans.
         */
        public static class AreaBean {

            public String id;
            public String remarks;
        }
    }
}
