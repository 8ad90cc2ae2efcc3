/*
 * Holds only the boolean status of a delete response.
 */
package com.melvoto.caijixitong.bean;

public class DeleteBean {

    public boolean status;
}
