/*
 * A single text string with a getter only.
 */
package com.pelsalio.moyuapp.bean.message;

public class ChatSaveInfoBean {
    private String text;
    public String getText() { return text; }
}
