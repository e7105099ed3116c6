package com.peldazo.diaoyu.widget.controller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * The feed's player controller: no layout of its own. Each page's TikTokView is added as a
 * private component, replacing the previous page's, so only the playing page follows the player.
 */
public class TikTokController extends BaseVideoController {
    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (isPrivate) removeAllPrivateComponents();
        super.addControlComponent(component, isPrivate);
    }
}
