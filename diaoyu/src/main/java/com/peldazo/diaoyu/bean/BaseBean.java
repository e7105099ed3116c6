package com.peldazo.diaoyu.bean;

/**
 * The envelope of every answer, read first: code 200 means ok.
 */
public class BaseBean {
    public int code;
    public String msg;
}
