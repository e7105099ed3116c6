// Stand-in for GSYVideoPlayer: video.StandardGSYVideoPlayer, the player with its default control UI.
package com.shuyu.gsyvideoplayer.video;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Shows and hides the controls per state (changeUiTo*), hides them 2.5 s into playing, toggles them on a tap, shows the
 * seek/volume/brightness gesture values in a centred text and asks before playing on a mobile network.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    private TextView gestureText;
    private final Runnable hideControls = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) changeUiToPlayingClear();
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        gestureText = new TextView(context);
        gestureText.setTextColor(0xffffffff);
        gestureText.setBackgroundColor(0x99000000);
        gestureText.setPadding(24, 12, 24, 12);
        gestureText.setVisibility(GONE);
        addView(gestureText, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        removeCallbacks(hideControls);
        if (state == CURRENT_STATE_PLAYING) postDelayed(hideControls, 2500);
    }

    private void show(int top, int bottom, int start, int loading, int bottomProgress) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mBottomProgressBar, bottomProgress);
    }

    @Override
    protected void changeUiToNormal() {
        show(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPrepareingClear() {
        show(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        show(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingClear() {
        show(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        show(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPauseClear() {
        show(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingClear() {
        show(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        show(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToError() {
        show(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    /** A tap shows the controls of the current state, or hides them when they are shown. */
    @Override
    protected void onClickUiToggle(MotionEvent e) {
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        // The auto-complete state falls through with no toggle in this stub. The library's
        // standard player also shows and hides the complete-state controls on a tap.
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                if (shown) changeUiToPrepareingClear(); else changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                if (shown) changeUiToPlayingClear(); else {
                    changeUiToPlayingShow();
                    removeCallbacks(hideControls);
                    postDelayed(hideControls, 2500);
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (shown) changeUiToPauseClear(); else changeUiToPauseShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (shown) changeUiToPlayingBufferingClear(); else changeUiToPlayingBufferingShow();
                break;
        }
    }

    @Override
    protected void showWifiDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage("当前非wifi网络，是否继续播放？")
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    mNeedShowWifiTip = false;
                    clickStartIcon();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Seek, volume and brightness values appear as plain text in a TextView laid over the player.
     * The library's standard player opens separate Dialog windows for them.
     */
    private void gesture(String text) {
        gestureText.setText(text);
        gestureText.setVisibility(VISIBLE);
        gestureText.bringToFront();
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        gesture(seekTime + " / " + totalTime);
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        gesture("音量 " + volumePercent + "%");
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        gesture("亮度 " + (int) (percent * 100) + "%");
    }

    @Override
    protected void dismissGestureDialogs() {
        gestureText.setVisibility(GONE);
    }
}
