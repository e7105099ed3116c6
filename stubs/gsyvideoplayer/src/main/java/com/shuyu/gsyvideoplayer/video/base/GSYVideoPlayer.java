// Stand-in for GSYVideoPlayer: video.base.GSYVideoPlayer, the player engine (android.media.MediaPlayer on a TextureView).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.util.Locale;

/**
 * A FrameLayout that plays one url. Its controls come from getLayoutId() (looked up by the id names surface_container,
 * start, back, title, fullscreen, layout_top, layout_bottom, current, total, progress, loading, bottom_progressbar,
 * lock_screen in the app's resources); any control the layout lacks is built in code. The state (mCurrentState) drives
 * the changeUiTo* hooks that subclasses implement.
 */
public abstract class GSYVideoPlayer extends FrameLayout implements View.OnClickListener, View.OnTouchListener,
        TextureView.SurfaceTextureListener, SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = -1;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mLooping;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation;
    protected String mUrl;
    protected String mTitle = "";
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected VideoAllCallBack mVideoAllCallBack;

    protected ViewGroup mTextureViewContainer;
    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected View mLoadingProgressBar;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    /** true when the start button was built in code, so its play/pause image is ours to set */
    protected boolean mOwnStartButton;

    private MediaPlayer player;
    private boolean prepared;
    private int videoWidth, videoHeight;
    private FrameLayout renderHolder;
    private TextureView textureView;
    private Surface surface;
    private final Runnable progressTask = new Runnable() {
        @Override public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) postDelayed(this, 300);
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        // The fullFlag argument is ignored in this stub. In GSYVideoPlayer, it records whether
        // this player is the fullscreen copy.
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The app layout holding the controls; 0 builds them all in code. */
    public int getLayoutId() {
        // Neither player class overrides this in the stub, so every control is built in code
        // unless an app subclass names a layout. The library's StandardGSYVideoPlayer supplies its
        // own standard layout.
        return 0;
    }

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this);
        float d = getResources().getDisplayMetrics().density;
        mTextureViewContainer = find("surface_container");
        if (mTextureViewContainer == null) {
            mTextureViewContainer = add("surface_container", new FrameLayout(context), -1, -1, Gravity.NO_GRAVITY, 0);
            mTextureViewContainer.setBackgroundColor(0xff000000);
        }
        mTopContainer = find("layout_top");
        if (mTopContainer == null) {
            LinearLayout top = add("layout_top", new LinearLayout(context), -1, (int) (48 * d), Gravity.TOP, -1);
            top.setGravity(Gravity.CENTER_VERTICAL);
            top.setVisibility(INVISIBLE);
            mTopContainer = top;
        }
        mBackButton = find("back");
        if (mBackButton == null) {
            mBackButton = named("back", new ImageView(context));
            mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
            mTopContainer.addView(mBackButton, new LinearLayout.LayoutParams((int) (48 * d), -1));
        }
        mTitleTextView = find("title");
        if (mTitleTextView == null) {
            mTitleTextView = named("title", new TextView(context));
            mTitleTextView.setTextColor(0xffffffff);
            mTitleTextView.setSingleLine();
            mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, -2, 1));
        }
        mBottomContainer = find("layout_bottom");
        if (mBottomContainer == null) {
            LinearLayout bottom = add("layout_bottom", new LinearLayout(context), -1, (int) (40 * d), Gravity.BOTTOM, -1);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            bottom.setVisibility(INVISIBLE);
            mBottomContainer = bottom;
        }
        mCurrentTimeTextView = find("current");
        if (mCurrentTimeTextView == null) mCurrentTimeTextView = timeText("current", context);
        mProgressBar = find("progress");
        if (mProgressBar == null) {
            mProgressBar = named("progress", new SeekBar(context));
            mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, -2, 1));
        }
        mTotalTimeTextView = find("total");
        if (mTotalTimeTextView == null) mTotalTimeTextView = timeText("total", context);
        mFullscreenButton = find("fullscreen");
        if (mFullscreenButton == null) {
            mFullscreenButton = named("fullscreen", new ImageView(context));
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
            mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams((int) (40 * d), -1));
        }
        mBottomProgressBar = find("bottom_progressbar");
        if (mBottomProgressBar == null) {
            mBottomProgressBar = add("bottom_progressbar",
                    new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal), -1, (int) (2 * d), Gravity.BOTTOM, -1);
            mBottomProgressBar.setVisibility(GONE);
        }
        mLoadingProgressBar = find("loading");
        if (mLoadingProgressBar == null) {
            mLoadingProgressBar = add("loading", new ProgressBar(context), -2, -2, Gravity.CENTER, -1);
            mLoadingProgressBar.setVisibility(INVISIBLE);
        }
        // This lock button is only created and hidden here, with no click handling or lock state
        // behind it. In the library, it locks the controls while in fullscreen.
        mLockScreen = find("lock_screen");
        if (mLockScreen == null) {
            mLockScreen = add("lock_screen", new ImageView(context), (int) (40 * d), (int) (40 * d), Gravity.CENTER_VERTICAL, -1);
            mLockScreen.setImageResource(android.R.drawable.ic_lock_lock);
            mLockScreen.setVisibility(GONE);
        }
        mStartButton = find("start");
        if (mStartButton == null) {
            ImageView start = add("start", new ImageView(context), (int) (56 * d), (int) (56 * d), Gravity.CENTER, -1);
            start.setImageResource(android.R.drawable.ic_media_play);
            mStartButton = start;
            mOwnStartButton = true;
        }
        mStartButton.setOnClickListener(this);
        mTextureViewContainer.setOnClickListener(this);
        mTextureViewContainer.setOnTouchListener(this);
        mProgressBar.setOnSeekBarChangeListener(this);
        mTextureViewContainer.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (r - l != or - ol || b - t != ob - ot) requestRenderLayout();
        });
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", mContext.getPackageName());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        int id = idOf(name);
        return id != 0 ? (T) findViewById(id) : null;
    }

    private <T extends View> T named(String name, T v) {
        int id = idOf(name);
        v.setId(id != 0 ? id : View.generateViewId());
        return v;
    }

    private <T extends View> T add(String name, T v, int w, int h, int gravity, int index) {
        addView(named(name, v), index, new LayoutParams(w, h, gravity));
        return v;
    }

    private TextView timeText(String name, Context context) {
        TextView t = named(name, new TextView(context));
        t.setTextColor(0xffffffff);
        t.setText("00:00");
        t.setPadding(12, 0, 12, 0);
        mBottomContainer.addView(t, new LinearLayout.LayoutParams(-2, -2));
        return t;
    }

    // ---- set-up and state

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title, true);
    }

    /** Takes the url (caching is not done: it streams); changeState puts the player back to normal. */
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        if (url != null && url.equals(mUrl) && (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PAUSE)) return false;
        if (player != null) {
            releasePlayer();
            GSYVideoManager.instance().clearCurrentPlayer(this);
        }
        mUrl = url;
        mTitle = title == null ? "" : title;
        if (mTitleTextView != null) mTitleTextView.setText(mTitle);
        if (changeState) setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL: changeUiToNormal(); break;
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); removeCallbacks(progressTask); post(progressTask); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); updateProgress(); break;
            case CURRENT_STATE_ERROR: changeUiToError(); break;
        }
        if (mOwnStartButton && mStartButton instanceof ImageView) ((ImageView) mStartButton).setImageResource(
                state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void onClickUiToggle(MotionEvent e);

    protected abstract void showWifiDialog();

    protected abstract void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration);

    protected abstract void showVolumeDialog(float deltaY, int volumePercent);

    protected abstract void showBrightnessDialog(float percent);

    protected abstract void dismissGestureDialogs();

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (player != null) player.setLooping(looping);
    }

    /**
     * This flag is only stored; nothing in this stub reads it, and there is no fullscreen mode.
     * The library uses it when entering fullscreen.
     */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    /**
     * This flag is only stored; nothing in this stub reads it. The library animates the switch to
     * and from fullscreen when it is set.
     */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag == null ? "" : playTag;
    }

    /** Length in ms once prepared, else 0. */
    public int getDuration() {
        return playerDuration();
    }

    public int getCurrentPositionWhenPlaying() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public void seekTo(long ms) {
        if (prepared) player.seekTo((int) ms);
    }

    private int playerDuration() {
        try {
            return prepared ? Math.max(0, player.getDuration()) : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    // ---- playback

    /** Starts playing the url that setUp gave. */
    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        if (mUrl == null || mUrl.isEmpty()) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        releasePlayer();
        if (mContext instanceof Activity) ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        addRender();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(mContext, Uri.parse(mUrl));
            mp.setLooping(mLooping);
            if (surface != null) mp.setSurface(surface);
            mp.setOnPreparedListener(p -> {
                if (p != player) return;
                prepared = true;
                applyMute();
                p.start();
                setStateAndUi(CURRENT_STATE_PLAYING);
                if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            });
            mp.setOnCompletionListener(p -> {
                if (p != player || mLooping) return;
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
                if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
            });
            mp.setOnErrorListener((p, what, extra) -> {
                if (p == player) fail();
                return true;
            });
            mp.setOnInfoListener((p, what, extra) -> {
                if (p != player) return false;
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING)
                    setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
                else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)
                    setStateAndUi(CURRENT_STATE_PLAYING);
                return false;
            });
            mp.setOnVideoSizeChangedListener((p, w, h) -> {
                videoWidth = w;
                videoHeight = h;
                requestRenderLayout();
            });
            mp.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    private void fail() {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    public void onVideoPause() {
        if (prepared && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (prepared && mCurrentState == CURRENT_STATE_PAUSE) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops and frees the MediaPlayer and returns to the normal state. */
    public void release() {
        releasePlayer();
        GSYVideoManager.instance().clearCurrentPlayer(this);
        if (mCurrentState != -1 && mCurrentState != CURRENT_STATE_NORMAL) setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private void releasePlayer() {
        removeCallbacks(progressTask);
        MediaPlayer mp = player;
        player = null;
        prepared = false;
        if (mp != null) {
            try {
                mp.release();
            } catch (RuntimeException ignored) {
            }
        }
        removeRender();
        if (mContext instanceof Activity) ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Sets the volume from GSYVideoManager's mute flag. */
    public void applyMute() {
        if (player == null) return;
        float v = GSYVideoManager.instance().isNeedMute() ? 0f : 1f;
        try {
            player.setVolume(v, v);
        } catch (IllegalStateException ignored) {
        }
    }

    protected void clickStartIcon() {
        switch (mCurrentState) {
            case -1:
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                // Here the prompt appears only while a connected non-Wi-Fi network is active, for
                // any url. The library skips it for local file urls and shows it whenever Wi-Fi is
                // not connected.
                if (mNeedShowWifiTip && onMobileNetwork()) {
                    showWifiDialog();
                    return;
                }
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                prepareVideo();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                prepareVideo();
                break;
        }
    }

    private boolean onMobileNetwork() {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
            return ni != null && ni.isConnected() && ni.getType() != ConnectivityManager.TYPE_WIFI;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) clickStartIcon();
    }

    // ---- rendering

    private void addRender() {
        if (textureView != null) return;
        renderHolder = new FrameLayout(mContext);
        textureView = new TextureView(mContext);
        textureView.setSurfaceTextureListener(this);
        renderHolder.addView(textureView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        mTextureViewContainer.addView(renderHolder, 0, new ViewGroup.LayoutParams(-1, -1));
    }

    private void removeRender() {
        if (renderHolder != null) mTextureViewContainer.removeView(renderHolder);
        renderHolder = null;
        textureView = null;
        if (surface != null) surface.release();
        surface = null;
        videoWidth = videoHeight = 0;
    }

    /** Sizes the TextureView inside the surface container after GSYVideoType's show type. */
    public void requestRenderLayout() {
        if (textureView == null) return;
        int cw = mTextureViewContainer.getWidth(), ch = mTextureViewContainer.getHeight();
        int w = -1, h = -1;
        int type = GSYVideoType.getShowType();
        float ratio = type == GSYVideoType.SCREEN_TYPE_16_9 ? 16f / 9 : type == GSYVideoType.SCREEN_TYPE_4_3 ? 4f / 3
                : type == GSYVideoType.SCREEN_TYPE_18_9 ? 2f : videoHeight > 0 ? (float) videoWidth / videoHeight : 0;
        if (cw > 0 && ch > 0 && ratio > 0 && type != GSYVideoType.SCREEN_MATCH_FULL) {
            boolean wider = ratio > (float) cw / ch;
            boolean cover = type == GSYVideoType.SCREEN_TYPE_FULL;
            if (wider != cover) {
                w = cw;
                h = Math.round(cw / ratio);
            } else {
                h = ch;
                w = Math.round(ch * ratio);
            }
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        if (lp.width != w || lp.height != h) {
            lp.width = w;
            lp.height = h;
            textureView.setLayoutParams(lp);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (player != null) player.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }

    // ---- progress and gestures

    protected static String stringForTime(int ms) {
        int s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    private void updateProgress() {
        int total = playerDuration();
        int pos = mCurrentState == CURRENT_STATE_AUTO_COMPLETE ? total : getCurrentPositionWhenPlaying();
        int percent = total > 0 ? (int) (pos * 100L / total) : 0;
        if (!seekTouching) mProgressBar.setProgress(percent);
        mBottomProgressBar.setProgress(percent);
        mCurrentTimeTextView.setText(stringForTime(pos));
        mTotalTimeTextView.setText(stringForTime(total));
    }

    private boolean seekTouching;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekTouching = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekTouching = false;
        seekTo((long) seekBar.getProgress() * playerDuration() / 100);
    }

    private float downX, downY, downBrightness;
    private int downPos, downVolume, seekPos;
    private boolean changePosition, changeVolume, changeBrightness;

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (v != mTextureViewContainer) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                changePosition = changeVolume = changeBrightness = false;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = x - downX, dy = y - downY;
                int slop = ViewConfiguration.get(mContext).getScaledTouchSlop();
                AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                if (!changePosition && !changeVolume && !changeBrightness) {
                    if (Math.abs(dx) > slop && Math.abs(dx) >= Math.abs(dy) && prepared) {
                        changePosition = true;
                        downPos = getCurrentPositionWhenPlaying();
                    } else if (Math.abs(dy) > slop && Math.abs(dy) > Math.abs(dx)) {
                        if (downX > getWidth() / 2f && am != null) {
                            changeVolume = true;
                            downVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                        } else if (mContext instanceof Activity) {
                            changeBrightness = true;
                            float b = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
                            downBrightness = b < 0 ? 0.5f : b;
                        }
                    }
                }
                int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
                if (changePosition) {
                    int total = playerDuration();
                    seekPos = Math.max(0, Math.min(total, downPos + (int) (dx / w * total)));
                    showProgressDialog(dx, stringForTime(seekPos), seekPos, stringForTime(total), total);
                } else if (changeVolume) {
                    int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int vol = Math.max(0, Math.min(max, downVolume + Math.round(-dy / h * max)));
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
                    showVolumeDialog(-dy, max > 0 ? vol * 100 / max : 0);
                } else if (changeBrightness) {
                    float b = Math.max(0.01f, Math.min(1f, downBrightness - dy / h));
                    WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                    lp.screenBrightness = b;
                    ((Activity) mContext).getWindow().setAttributes(lp);
                    showBrightnessDialog(b);
                }
                return changePosition || changeVolume || changeBrightness;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean gesture = changePosition || changeVolume || changeBrightness;
                if (changePosition) seekTo(seekPos);
                if (gesture) {
                    dismissGestureDialogs();
                    v.setPressed(false);
                } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    onClickUiToggle(e);
                }
                changePosition = changeVolume = changeBrightness = false;
                return gesture;
            }
        }
        return false;
    }
}
