package com.peldazo.diaoyu.bean;

/**
 * EventBus: the follow state of the member last opened ("userTo"; focus 1 followed, 2 not).
 */
public class FocUserEvent {
    private final String flag;
    private final int focus;

    public FocUserEvent(String flag, int focus) {
        this.flag = flag;
        this.focus = focus;
    }

    public String getFlag() {
        return flag;
    }

    public int getFocus() {
        return focus;
    }
}
