/*
 * Holds a text, a button_text and an avatar string.
 */
package com.pelsalio.moyuapp.bean.guide;

public class DialogCompleteHeadBean {
    private String text;
    private String button_text;
    private String avatar;
    public String getText() { return text; }
    public String getButton_text() { return button_text; }
    public String getAvatar() { return avatar; }
}
