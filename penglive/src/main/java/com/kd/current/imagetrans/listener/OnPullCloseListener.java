/*
 * Callbacks that report the pull range, then either a close or a cancel.
 */
package com.kd.current.imagetrans.listener;

/**
 * 下拉事件
 */
public interface OnPullCloseListener {

    void onPull(float range);

    void onClose();

    void onCancel();

}
