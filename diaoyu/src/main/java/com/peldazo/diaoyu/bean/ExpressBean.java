/*
 * Holds an express company: its id and its display name.
 */
package com.peldazo.diaoyu.bean;

public class ExpressBean {
    public String expressId;
    public String company_name;
}
