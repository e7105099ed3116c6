// Stand-in for FlexibleLayout (com.gavin.view.flexible): callback.OnReadyPullListener.
package com.gavin.view.flexible.callback;

/** true when the content is at its top, so a downward pull stretches the header. */
public interface OnReadyPullListener {
    boolean isReady();
}
