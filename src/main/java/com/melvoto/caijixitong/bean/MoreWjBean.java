/*
 * Plain field holder for a paged list whose rows carry only a title, creation text and a QR code
 * address.
 */
package com.melvoto.caijixitong.bean;

import java.util.List;

public class MoreWjBean {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String title;
        public String createDate;
        public String qrcodeUrl;
    }
}
