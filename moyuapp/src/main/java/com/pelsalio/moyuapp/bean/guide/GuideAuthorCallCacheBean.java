/*
 * Pairs a String toUserId with a show flag, both set at construction; only the id has a getter.
 */
package com.pelsalio.moyuapp.bean.guide;

public class GuideAuthorCallCacheBean {
    private String toUserId;
    private boolean show;
    public String getToUserId() { return toUserId; }
    public GuideAuthorCallCacheBean(String toUserId, boolean show) {
        this.toUserId = toUserId;
        this.show = show;
    }
}
