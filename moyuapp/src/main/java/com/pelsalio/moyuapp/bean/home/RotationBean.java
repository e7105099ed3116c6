/*
 * Holds a link string and an integer type, read and written through plain getters and setters.
 */
package com.pelsalio.moyuapp.bean.home;

public class RotationBean {
    private String link;
    private int type;
    public String getLink() { return link; }
    public int getType() { return type; }
    public void setLink(String link) { this.link = link; }
    public void setType(int type) { this.type = type; }
}
