package com.peldazo.diaoyu.base;

/**
 * A screen with a refresh layout and a loading dialog.
 */
public interface SmartRefreshView {
    void finishRefresh();

    void autoRefresh();

    void showDyDialog();

    void hideDyDialog();
}
