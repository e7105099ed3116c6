package com.kd.current.util;

/**
 * Pull-to-refresh and load-more of a list screen.
 */
public interface ReFresh {
    void onRefresh();

    void onLoadMore();
}
