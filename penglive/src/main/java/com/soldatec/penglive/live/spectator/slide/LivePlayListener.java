/*
 * Contract for attaching a room's entry, detaching it, and exposing the shared root view.
 */
package com.soldatec.penglive.live.spectator.slide;

import android.view.ViewGroup;

import com.kd.current.bean.LiveTypeBean;

public interface LivePlayListener extends LiveActivityLifeCallback {
    void onAdd(LiveTypeBean liveData);

    void onRemove();

    ViewGroup getRootView();

}
