/*
 * Holds a title, a text and minutes, all as strings.
 */
package com.pelsalio.moyuapp.bean.guide;

public class DialogNewCallDetailBean {
    private String minutes;
    private String text;
    private String title;
    public String getMinutes() { return minutes; }
    public String getText() { return text; }
    public String getTitle() { return title; }
}
