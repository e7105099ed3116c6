/*
 * One photo-wall entry: an int type, a name and a link, each with a getter and a setter.
 */
package com.pelsalio.moyuapp.bean.home;

public class PhotoWallBean {
    private int type;
    private String name;
    private String link;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
}
