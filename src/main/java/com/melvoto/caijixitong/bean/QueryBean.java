package com.melvoto.caijixitong.bean;

/**
 * Declares no fields, so Gson fills nothing here.
 */
public class QueryBean {
}
