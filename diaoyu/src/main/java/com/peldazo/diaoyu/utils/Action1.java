package com.peldazo.diaoyu.utils;

/**
 * A callback taking one value.
 */
public interface Action1<T> {
    void onEvent(T t);
}
