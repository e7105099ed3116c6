package com.soldatec.livework.utils;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration.VideoDimensions;

/**
 * Video settings shared by the live screens. The preference keys live in the "io.agora.openlive" file of PrefManager.
 */
public class Constants {
    public static final String PREF_NAME = "io.agora.openlive";
    public static final String PREF_RESOLUTION_IDX = "pref_profile_index";
    public static final String PREF_ENABLE_STATS = "pref_enable_stats";

    /** Index into VIDEO_DIMENSIONS used until the user picks another (640x360). */
    public static final int DEFAULT_PROFILE_IDX = 2;

    public static final BeautyOptions DEFAULT_BEAUTY_OPTIONS = new BeautyOptions(
            BeautyOptions.LIGHTENING_CONTRAST_NORMAL, 0.7f, 0.5f, 0.1f);

    public static final VideoDimensions[] VIDEO_DIMENSIONS = {
            new VideoDimensions(320, 240),
            new VideoDimensions(480, 360),
            new VideoDimensions(640, 360),
            new VideoDimensions(640, 480),
            new VideoDimensions(960, 540),
            new VideoDimensions(1280, 720)
    };
}
