/*
 * Reply of a status flag and a single integer as data.
 */
package com.melvoto.caijixitong.bean;

public class PowerBean {

    public boolean status;
    public int data;
}
