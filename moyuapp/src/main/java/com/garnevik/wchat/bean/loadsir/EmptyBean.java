package com.garnevik.wchat.bean.loadsir;

/** What an empty or error state shows: image, texts, background colour resource and the button's action. */
public class EmptyBean {
    public int imageRes;
    public String tips;
    public String title;
    public String buttonText;
    public int bgColor;
    public OnEmptyClickListener listener;

    public interface OnEmptyClickListener {
        void onClick();
    }
}
