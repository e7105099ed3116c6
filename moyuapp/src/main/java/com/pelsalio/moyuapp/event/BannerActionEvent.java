/*
 * An event carrying one action string, set at construction and read through getAction.
 */
package com.pelsalio.moyuapp.event;

public class BannerActionEvent {
    private String action;
    public String getAction() { return action; }
    public BannerActionEvent(String action) {
        this.action = action;
    }
}
