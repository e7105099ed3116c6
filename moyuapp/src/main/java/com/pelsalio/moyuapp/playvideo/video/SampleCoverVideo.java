/*
 * A GSY standard player with a centre-cropped cover image placed inside the texture container. The
 * cover's visibility follows the player's UI states: shown in the normal state and hidden once
 * playing. On completion it posts an EventBus event carrying its play position.
 */
package com.pelsalio.moyuapp.playvideo.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

/**
 * Feed player with a cover image shown until playback starts; at the end of a video it posts
 * PLAY_DY_VIDEO_AUTO_COMPLETE with its play position so the pager moves on.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private ImageView cover;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover matches the container's size, so it hides the video surface while visible.
        mTextureViewContainer.addView(cover, new FrameLayout.LayoutParams(-1, -1));
    }

    public void loadCoverImage(String url) {
        // Shown again here because a reused player may have hidden it during an earlier video.
        cover.setVisibility(VISIBLE);
        // Loading with the application context does not tie the image request to an activity's
        // lifecycle.
        Glide.with(getContext().getApplicationContext()).load(url).into(cover);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Hidden only when playback shows, so the cover stays up during loading.
        cover.setVisibility(GONE);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        cover.setVisibility(VISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // Sends the position set by the holder's onBind.
        EventBus.getDefault().post(new MessageEventBus("PLAY_DY_VIDEO_AUTO_COMPLETE", getPlayPosition()));
    }
}
