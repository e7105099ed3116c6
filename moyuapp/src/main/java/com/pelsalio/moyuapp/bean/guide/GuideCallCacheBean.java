/*
 * Pairs an int toUserId with a show flag, both fixed at construction and both readable.
 */
package com.pelsalio.moyuapp.bean.guide;

public class GuideCallCacheBean {
    private int toUserId;
    private boolean show;
    public int getToUserId() { return toUserId; }
    public boolean isShow() { return show; }
    public GuideCallCacheBean(int toUserId, boolean show) {
        this.toUserId = toUserId;
        this.show = show;
    }
}
