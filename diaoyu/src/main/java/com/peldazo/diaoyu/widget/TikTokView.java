/*
 * A layer over the video that the player library drives as a control component: a full-size,
 * centre-cropped cover image and a centred play icon, switched by onPlayStateChanged. The player
 * passes in its ControlWrapper through attach, and a tap on the layer calls togglePlay on it.
 * Before attach, taps do nothing. The other callbacks are empty, so visibility, player mode,
 * progress and lock changes leave the layer untouched.
 */
package com.peldazo.diaoyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The layer over a feed page's video: the cover until the video plays, a play sign while paused;
 * a tap pauses or resumes.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private final ImageView mCover;
    private final ImageView mPlay;
    /**
     * Null until attach is called; the click listener checks for null.
     */
    private ControlWrapper mControlWrapper;

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added before the play icon, so the icon draws on top of the cover.
        addView(mCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPlay = new ImageView(context);
        mPlay.setImageResource(android.R.drawable.ic_media_play);
        mPlay.setVisibility(GONE);
        addView(mPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.togglePlay();
        });
    }

    /** The cover image, shown until playback starts. */
    public ImageView getCover() {
        return mCover;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // The component's view is the layer itself.
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any state not listed below leaves both views as they are.
        switch (playState) {
            case VideoView.STATE_IDLE:
                mCover.setVisibility(VISIBLE);
                mPlay.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                mCover.setVisibility(GONE);
                mPlay.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                // The cover is not touched here, so after the playing state it stays hidden and
                // only the play icon appears over the paused frame.
                mPlay.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
