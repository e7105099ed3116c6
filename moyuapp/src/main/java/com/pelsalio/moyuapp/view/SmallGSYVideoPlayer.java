/*
 * A small, muted inline video player with its own layout. It sizes itself from the video's
 * dimensions and turns a tap on the video surface into navigation. setParams stores the video
 * width and height and resizes the layout params at once, so call it only after the view has
 * layout params. setUp remembers the URL and loads it into a rounded background image before
 * handing it to the base class. Most of the base player's UI callbacks, startPlayLogic included,
 * are overridden to do nothing, and changeUiToNormal hides the controls.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.main.VideoPlayActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.orhanobut.logger.Logger;

import java.io.File;

public class SmallGSYVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * When nonzero, a surface tap opens that user's detail screen instead of the video.
     */
    private int userId;
    private String videoUrl;
    private int videoWidth;
    private int videoHeight;
    /**
     * Returned by getDuration in place of the base class's value; it stays 0 until setDuration is
     * called.
     */
    private int duration;
    /**
     * When true, a surface tap gets only the base class handling.
     */
    private boolean notCanTouch;



    public SmallGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }


    @Override
    protected void init(Context context) {
        super.init(context);
    }

    public SmallGSYVideoPlayer(Context context) {
        super(context);
    }

    public SmallGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isNotCanTouch() {
        return notCanTouch;
    }

    public void setNotCanTouch(boolean notCanTouch) {
        this.notCanTouch = notCanTouch;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Mute is set again on the shared manager at every state change.
        GSYVideoManager.instance().setNeedMute(true);
        switch (mCurrentState) {
            case 0: // normal
                mNeedShowWifiTip = false;
                if (isLooping())
                    getStartButton().setVisibility(View.GONE);
                else
                    getStartButton().setVisibility(View.VISIBLE);
                break;
            case 1: // preparing
                Logger.d("  播放loading -->>");
                break;
            case 2: // playing
                GSYVideoType.setShowType(4);
                getStartButton().setVisibility(View.GONE);
                break;
            case 6: // completed
                getStartButton().setVisibility(View.VISIBLE);
                break;
            case 5: // paused
                getStartButton().setVisibility(View.VISIBLE);
                break;
            case 3: // buffering
                Logger.d("  缓冲 -->>");
                getStartButton().setVisibility(View.VISIBLE);
                break;
            case 7: // error
                getStartButton().setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 调整大小
     */
    private void updateLayoutSize() {

        // Landscape videos get two thirds of the screen width minus 20dp; portrait and square ones
        // start from a 200dp base.
        int maxWidth = ScreenUtils.getScreenWidth(MyApplication.getInstance()) * 2 / 3
                - ScreenUtils.dip2px(MyApplication.getInstance(), 20);
        int minHeight = ScreenUtils.dip2px(MyApplication.getInstance(), 200);

        // Unknown or nonpositive dimensions fall back to a 200dp square.
        if (videoWidth <= 0 || videoHeight <= 0) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = minHeight;
            layoutParams.height = minHeight;
            setLayoutParams(layoutParams);
            return;
        }

        ViewGroup.LayoutParams lp = getLayoutParams();

        int mW0 = maxWidth;
        int mH0 = minHeight;
        if (videoWidth > videoHeight) {
            // Landscape keeps the maximum width and scales the height; e.g. 1920x1080 on a 1080px
            // screen where 20dp is 60px gives width 720-60=660 and height 660*0.5625=371.
            mH0 = (int) (mW0 * ((float) videoHeight / videoWidth));
        } else if (videoWidth < videoHeight) {
            // Portrait uses the base as the width and stretches the height by the ratio, capped at
            // 1.8; e.g. 720x1600 gives ratio 2.22, capped to 1.8, so a 600px base gives a 1080px
            // height.
            float ratio = (float) videoHeight / videoWidth;
            Logger.d(" ratio = " + ratio);
            if (ratio > 1.8) {
                ratio = 1.8f;
            }
            mW0 = mH0;
            mH0 = (int) (mH0 * ratio);
        } else {
            // Square videos become a square of the 200dp base.
            mW0 = mH0;
        }

        lp.width = mW0;
        lp.height = mH0;
        setLayoutParams(lp);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Base click handling runs first; surface taps are then handled in order: blocked by
        // notCanTouch, the user screen when userId is set, then the full video screen for the
        // stored URL.
        switch (v.getId()) {
            case R.id.surface_container:
                if (notCanTouch) {
                    return;
                }

                if (userId != 0) {
                    UserDetailNewActivity.toActivity(mContext, userId);
                    return;
                }

                // videoUrl is set only in setUp, so before any setUp a tap here does nothing.
                if (videoUrl != null && getContext() != null) {
                    VideoPlayActivity.toVideoActivity(getContext(), videoUrl);
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean looping) {
        // The URL is kept for tap navigation and also passed to the image loader with a corner
        // value of 12 for iv_bg, before the base setUp runs.
        videoUrl = url;
        ImageView iv_bg = findViewById(R.id.iv_bg);
        ImageLoadeUtils.loadCornerImage(mContext, url, 12, iv_bg);
        return super.setUp(url, cacheWithPlay, cachePath, title, looping);
    }

    /**
     * 设置比例
     */
    public void setParams(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        updateLayoutSize();
    }


    @Override
    public int getLayoutId() {
        // Uses the app's small video layout, which supplies the iv_bg view that setUp loads into.
        return R.layout.item_video_play_small;
    }

    /**
     * These empty overrides leave the controls unchanged when the base player reports errors,
     * pauses, buffering, preparing or playing.
     */
    @Override
    protected void changeUiToError() {

    }

    @Override
    protected void changeUiToPauseClear() {

    }

    @Override
    protected void changeUiToPauseShow() {

    }

    @Override
    protected void changeUiToPlayingBufferingClear() {

    }

    @Override
    protected void changeUiToPlayingBufferingShow() {

    }

    /**
     * Left empty, so calling it starts nothing here.
     */
    @Override
    public void startPlayLogic() {
    }

    @Override
    protected void changeUiToPlayingClear() {

    }

    @Override
    protected void changeUiToPlayingShow() {

    }

    @Override
    protected void changeUiToPrepareingClear() {

    }

    @Override
    protected void changeUiToPreparingShow() {

    }

    /**
     * Taps do not toggle the controls, and the brightness, seek, volume and Wi-Fi dialogs below
     * show nothing.
     */
    @Override
    protected void onClickUiToggle(MotionEvent event) {

    }

    @Override
    protected void showBrightnessDialog(float progress) {

    }

    @Override
    protected void showProgressDialog(float progress, String currentTime, int currentMs, String totalTime, int totalMs) {

    }

    @Override
    protected void showVolumeDialog(float progress, int secondaryProgress) {

    }

    @Override
    protected void showWifiDialog() {

    }

    @Override
    protected void changeUiToCompleteShow() {
        Logger.d(" changeUiToCompleteShow -->> " + isLooping());
        // On completion only a looping player hides the start button; a non-looping one leaves it
        // as it is here.
        if (isLooping()) {
            Logger.d(" changeUiToCompleteShow ");
            setViewShowState(mStartButton, GONE);
        }
    }

    @Override
    protected void changeUiToNormal() {
        Logger.d(" changeUiToNormal -->> " );
        // Hides the top and bottom containers, start button, loading bar, bottom progress bar and
        // lock view together.
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);
    }
}
