// Stand-in for GSYVideoPlayer: utils.GSYVideoType (global render scale type).
package com.shuyu.gsyvideoplayer.utils;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/** How every player fits its video into its view; a change re-lays out the playing one. */
public class GSYVideoType {
    /** fit inside keeping the aspect ratio */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_TYPE_4_3 = 2;
    /** fill the view keeping the aspect ratio (crops) */
    public static final int SCREEN_TYPE_FULL = 4;
    /** stretch to the view */
    public static final int SCREEN_MATCH_FULL = -4;
    public static final int SCREEN_TYPE_18_9 = 6;

    private static int showType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
        GSYVideoManager.instance().relayout();
    }
}
