/*
 * Event carrying a string tag; getTag returns "" instead of null, but the public field itself may
 * still hold null.
 */
package com.pelsalio.moyuapp.event;

public class FastClickEvent {

    public String tag;

    public FastClickEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
