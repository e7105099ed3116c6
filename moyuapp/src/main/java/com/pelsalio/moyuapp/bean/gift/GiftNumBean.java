/*
 * Pairs an int num with a text label, both settable.
 */
package com.pelsalio.moyuapp.bean.gift;

public class GiftNumBean {
    private int num;
    private String text;
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
