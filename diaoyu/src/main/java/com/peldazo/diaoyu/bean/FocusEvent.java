package com.peldazo.diaoyu.bean;

/**
 * EventBus: a follow changed for a member ("toHome" = unfollowed).
 */
public class FocusEvent {
    private final String flag;
    private final String memberId;

    public FocusEvent(String flag, String memberId) {
        this.flag = flag;
        this.memberId = memberId;
    }

    public String getFlag() {
        return flag;
    }

    public String getMemberId() {
        return memberId;
    }
}
