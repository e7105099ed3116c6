/*
 * An event carrying one text string, set in the constructor and read with getText.
 */
package com.pelsalio.moyuapp.event;

public class CommentTextEvent {
    private String text;
    public CommentTextEvent(String text) {
        this.text = text;
    }
    public String getText() { return text; }
}
