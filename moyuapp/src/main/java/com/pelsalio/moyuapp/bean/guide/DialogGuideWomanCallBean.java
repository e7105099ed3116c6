/*
 * Holds a text, a button_text and a user_id, where the id is kept as a String.
 */
package com.pelsalio.moyuapp.bean.guide;

public class DialogGuideWomanCallBean {
    private String text;
    private String button_text;
    private String user_id;
    public String getText() { return text; }
    public String getButton_text() { return button_text; }
    public String getUser_id() { return user_id; }
}
