/*
 * Immutable holder for one string code, set once in the constructor.
 */
package com.pelsalio.moyuapp.bean.message;

public class EventBean {
    private String code;
    public String getCode() { return code; }
    public EventBean(String code) {
        this.code = code;
    }
}
