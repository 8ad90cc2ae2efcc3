package com.melvoto.caijixitong.bean;

public class AreaNameBean {

    public boolean status;
    /**
     * province, city and county also sit at the top level, next to the copies inside data.
     */
    public String province;
    public String city;
    public String county;
    public DataBean data;

    public static class DataBean {

        public String province;
        public String city;
        public String county;
        /**
         * Names, not ids. Levels below the looked-up area are blank.
         */
        public String town;
        public String village;
    }
}
