package com.kd.current.util;

/**
 * Reports which choice of a dialog was taken.
 */
public interface TypeClick {
    void typeOnclick(int type);
}
