/*
 * An event carrying a comment count as a string, fixed at construction.
 */
package com.pelsalio.moyuapp.event;

public class CommentNumEvent {
    private String num;
    public CommentNumEvent(String num) { this.num = num; }
    public String getNum() { return num; }
}
