/*
 * A single-method callback, invoked with no arguments through onFinish.
 */
package com.pelsalio.moyuapp.listener;

public interface OnFinishCallback {
    void onFinish();
}
