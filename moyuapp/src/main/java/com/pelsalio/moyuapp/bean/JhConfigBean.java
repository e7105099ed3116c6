/*
 * Carries a boolean switch and an integer frequency, defaulting to false and 0.
 */
package com.pelsalio.moyuapp.bean;

public class JhConfigBean {
    public boolean enable;//是否打开掉话
    public int frequency;//调话频率
}
