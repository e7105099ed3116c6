/*
 * Public name, sub_title and type strings; sub_title has no getter, so callers read it directly.
 */
package com.pelsalio.moyuapp.bean.home;

public class HomeTopTabBean {
    public String name;
    public String sub_title;
    public String type;
    public String getName() { return name; }
    public String getType() { return type; }
}
