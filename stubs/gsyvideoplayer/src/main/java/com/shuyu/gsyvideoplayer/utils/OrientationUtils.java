// Stand-in for GSYVideoPlayer: utils.OrientationUtils.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** Turns the activity between portrait and landscape; getScreenType() is the requested orientation (0 = landscape). */
public class OrientationUtils {
    private Activity activity;
    private int screenType;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
        screenType = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void resolveByClick() {
        if (activity == null) return;
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(screenType);
    }

    public int getScreenType() {
        return screenType;
    }

    /** Lets go of the activity; resolveByClick does nothing afterwards. */
    public void releaseListener() {
        activity = null;
    }
}
