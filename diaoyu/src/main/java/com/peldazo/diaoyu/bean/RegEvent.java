package com.peldazo.diaoyu.bean;

/**
 * EventBus: "pop" shows the coins popup for price; "teenager" with price "1" turns the curfew on.
 */
public class RegEvent {
    private final String flag;
    private final String price;

    public RegEvent(String flag, String price) {
        this.flag = flag;
        this.price = price;
    }

    public String getFlag() {
        return flag;
    }

    public String getPrice() {
        return price;
    }
}
