package com.peldazo.diaoyu.bean;

/**
 * EventBus: close screens ("finish" ends the teenager lock at 06:00).
 */
public class FinishBean {
    private final String flag;

    public FinishBean(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
