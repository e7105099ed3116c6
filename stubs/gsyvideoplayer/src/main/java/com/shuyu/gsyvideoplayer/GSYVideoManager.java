// Stand-in for GSYVideoPlayer: GSYVideoManager.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** Keeps the one player that plays at a time (starting another releases it) and the global mute flag. */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYVideoPlayer current;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Releases the current player, if any. */
    public static void releaseAllVideos() {
        GSYVideoPlayer p = INSTANCE.current;
        INSTANCE.current = null;
        if (p != null) p.release();
    }

    /** Pauses the current player. */
    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    /** Resumes the current player. */
    public static void onResume() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoResume();
    }

    public void setNeedMute(boolean mute) {
        needMute = mute;
        if (current != null) current.applyMute();
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** Play position of the current player, -22 when none plays. */
    public int getPlayPosition() {
        return current != null ? current.getPlayPosition() : -22;
    }

    /** Play tag of the current player, "" when none plays. */
    public String getPlayTag() {
        return current != null ? current.getPlayTag() : "";
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return current;
    }

    /** Called by a player that starts preparing: the one before it is released. */
    public void setCurrentPlayer(GSYVideoPlayer player) {
        GSYVideoPlayer old = current;
        current = player;
        if (old != null && old != player) old.release();
    }

    /** Called by a player that was released. */
    public void clearCurrentPlayer(GSYVideoPlayer player) {
        if (current == player) current = null;
    }

    public void relayout() {
        if (current != null) current.requestRenderLayout();
    }
}
