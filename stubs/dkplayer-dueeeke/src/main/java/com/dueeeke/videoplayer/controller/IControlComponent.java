// Stand-in for DKVideoPlayer 3.x (old package) controller.IControlComponent: a view told about the player's states.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {
    void attach(ControlWrapper controlWrapper);
    View getView();
    void onVisibilityChanged(boolean isVisible, Animation anim);
    /** One of VideoView.STATE_*. */
    void onPlayStateChanged(int playState);
    /** One of VideoView.PLAYER_*. */
    void onPlayerStateChanged(int playerState);
    void setProgress(int duration, int position);
    void onLockStateChanged(boolean isLocked);
}
