/*
 * Holds a single tip string.
 */
package com.pelsalio.moyuapp.bean.guide;

public class GuideNewGetBean {
    private String tip;
    public String getTip() { return tip; }
}
