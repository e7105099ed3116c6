/*
 * Creates a progress view of type T and updates it with a progress value.
 */
package com.kd.current.imagetrans.listener;

import android.content.Context;
import android.view.View;

public interface ProgressViewGet<T extends View>  {
    T getProgress(Context mContext);
    void onProgressChange(T progress, float progressSpeed);
}
