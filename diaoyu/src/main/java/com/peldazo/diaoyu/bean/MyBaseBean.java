/*
 * Holds the User/index answer: the status code and the member profile.
 */
package com.peldazo.diaoyu.bean;

public class MyBaseBean {
    public int code;
    public MyBean data;
}
