/*
 * A single tip string, null until set.
 */
package com.pelsalio.moyuapp.bean.me;

public class ZhuXiaoBean {
    private String tip;
    public String getTip() { return tip; }
}
