package com.peldazo.diaoyu.bean;

/**
 * A live-room style tag; select is the tag row's own state.
 */
public class Style {
    public int styleId;
    public String style_name;
    public boolean select;
}
