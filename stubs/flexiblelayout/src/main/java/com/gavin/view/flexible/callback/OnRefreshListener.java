// Stand-in for FlexibleLayout (com.gavin.view.flexible): callback.OnRefreshListener.
package com.gavin.view.flexible.callback;

public interface OnRefreshListener {
    void onRefreshing();
}
