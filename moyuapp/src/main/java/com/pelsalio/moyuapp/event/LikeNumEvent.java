/*
 * An event carrying a like count as a string, set at construction.
 */
package com.pelsalio.moyuapp.event;

public class LikeNumEvent {
    private String num;
    public LikeNumEvent(String num) { this.num = num; }
    public String getNum() { return num; }
}
