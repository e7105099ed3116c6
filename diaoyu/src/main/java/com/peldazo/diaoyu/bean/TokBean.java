/*
 * Holds a token answer: the status code and the TokenBean payload.
 */
package com.peldazo.diaoyu.bean;

public class TokBean {
    public int code;
    public TokenBean data;
}
