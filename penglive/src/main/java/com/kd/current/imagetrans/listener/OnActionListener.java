/*
 * Callbacks for a tap, a pull gesture's range or cancellation, and the start of closing.
 */
package com.kd.current.imagetrans.listener;

import android.view.View;

/**
 * 单击事件,关闭时手指下拉图片范围
 */
public interface OnActionListener {

    boolean onClick(View v);

    void onPullCancel();

    void onPullRange(float range);

    void onStartClose();

}
