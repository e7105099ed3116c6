// Stand-in for DKVideoPlayer 3.x (old package) controller.MediaPlayerControl: what a controller may ask of the player.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();
    void pause();
    long getDuration();
    long getCurrentPosition();
    void seekTo(long pos);
    boolean isPlaying();
    int getBufferedPercentage();
    void setMute(boolean mute);
    boolean isMute();
}
