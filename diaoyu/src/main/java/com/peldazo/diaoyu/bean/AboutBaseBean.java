/*
 * Holds the User/about answer: the status code and the about data.
 */
package com.peldazo.diaoyu.bean;

public class AboutBaseBean {
    public int code;
    public AboutBean data;
}
