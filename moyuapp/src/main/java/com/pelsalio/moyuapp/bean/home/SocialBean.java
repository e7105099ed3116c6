/*
 * Read-only pair of type and value strings; nothing in the class itself ever assigns them.
 */
package com.pelsalio.moyuapp.bean.home;

public class SocialBean {
    private String type;
    private String value;
    public String getType() { return type; }
    public String getValue() { return value; }
}
