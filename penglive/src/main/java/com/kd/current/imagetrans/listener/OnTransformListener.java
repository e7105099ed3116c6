/*
 * Callbacks that mark when a scale transform starts and when it ends.
 */
package com.kd.current.imagetrans.listener;

/**
 * 缩放状态监听
 */
public interface OnTransformListener {

    void transformStart();

    void transformEnd();

}
