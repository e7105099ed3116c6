// Stand-in for ExoPlayer 2.8/2.9's Player (states, listener), played over android.media.MediaPlayer.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
    }

    abstract class DefaultEventListener implements EventListener {}

    void addListener(EventListener listener);
    void removeListener(EventListener listener);
    void setPlayWhenReady(boolean playWhenReady);
    int getPlaybackState();
    long getDuration();
    void stop();
}
