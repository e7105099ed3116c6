package com.soldatec.livework.rtc;

import android.content.SharedPreferences;

import com.soldatec.livework.utils.Constants;

/**
 * Engine settings of the live screens. load() reads them from the app's RTC preferences, save() writes them back.
 */
public class EngineConfig {
    private int mVideoDimenIndex = Constants.DEFAULT_PROFILE_IDX;
    private boolean mShowVideoStats;
    private String mChannelName;

    public EngineConfig load(SharedPreferences prefs) {
        setVideoDimenIndex(prefs.getInt(Constants.PREF_RESOLUTION_IDX, Constants.DEFAULT_PROFILE_IDX));
        mShowVideoStats = prefs.getBoolean(Constants.PREF_ENABLE_STATS, false);
        return this;
    }

    public void save(SharedPreferences prefs) {
        prefs.edit().putInt(Constants.PREF_RESOLUTION_IDX, mVideoDimenIndex)
                .putBoolean(Constants.PREF_ENABLE_STATS, mShowVideoStats).apply();
    }

    public int getVideoDimenIndex() {
        return mVideoDimenIndex;
    }

    public void setVideoDimenIndex(int index) {
        // Out-of-range indexes fall back to the default, so VIDEO_DIMENSIONS[index] never throws.
        mVideoDimenIndex = index >= 0 && index < Constants.VIDEO_DIMENSIONS.length ? index : Constants.DEFAULT_PROFILE_IDX;
    }

    public boolean ifShowVideoStats() {
        return mShowVideoStats;
    }

    public void setIfShowVideoStats(boolean show) {
        mShowVideoStats = show;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }
}
