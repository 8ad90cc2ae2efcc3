package com.melvoto.caijixitong.bean;

import java.util.List;

/**
 * The reply of a user lookup (count, list) and each of its rows (a user).
 */
public class QueryBean {

    public int count;
    public List<QueryBean> list;

    public String name;
    public String sex;
    public String mobile;
    public String status;
    public String createDate;
}
