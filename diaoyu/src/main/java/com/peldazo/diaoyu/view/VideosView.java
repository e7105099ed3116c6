package com.peldazo.diaoyu.view;

import com.peldazo.diaoyu.view.base.ArrayView;

import java.util.List;

/**
 * Video feed: the list, the result of a video operation (like) and of a follow change (focus),
 * plus the player's lifecycle hooks.
 */
public interface VideosView<T> extends ArrayView<T> {
    void like(List<String> data, int type);

    void focus(List<String> data, int type);

    void showProgress();

    void hideProgress();

    void onBackPressed();

    void onActivityResume();

    void onActivityPause();

    void onActivityDestroy();
}
