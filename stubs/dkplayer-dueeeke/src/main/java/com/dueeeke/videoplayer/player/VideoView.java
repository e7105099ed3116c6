// Stand-in for DKVideoPlayer 3.x (old package) player.VideoView: a FrameLayout playing one url with
// android.media.MediaPlayer onto a TextureView, keeping its play state and telling its controller.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

public class VideoView extends FrameLayout implements MediaPlayerControl {
    public static final int SCREEN_SCALE_DEFAULT = 0, SCREEN_SCALE_16_9 = 1, SCREEN_SCALE_4_3 = 2,
            SCREEN_SCALE_MATCH_PARENT = 3, SCREEN_SCALE_ORIGINAL = 4, SCREEN_SCALE_CENTER_CROP = 5;
    public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2, STATE_PLAYING = 3,
            STATE_PAUSED = 4, STATE_PLAYBACK_COMPLETED = 5, STATE_BUFFERING = 6, STATE_BUFFERED = 7;
    public static final int PLAYER_NORMAL = 10, PLAYER_FULL_SCREEN = 11, PLAYER_TINY_SCREEN = 12;

    private MediaPlayer player;
    private TextureView render;
    private Surface surface;
    private BaseVideoController controller;
    private String url;
    private boolean looping, mute, playWhenReady;
    private int scaleType, state = STATE_IDLE, videoW, videoH, buffered;

    public VideoView(Context context) { this(context, null); }
    public VideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUrl(String url) { this.url = url; }
    public String getUrl() { return url; }

    public void setLooping(boolean looping) { this.looping = looping; if (player != null) player.setLooping(looping); }

    public void setScreenScaleType(int type) { scaleType = type; applyScale(); }

    public void setVideoController(BaseVideoController c) {
        if (controller != null) removeView(controller);
        controller = c;
        if (c == null) return;
        if (c.getParent() != null) ((android.view.ViewGroup) c.getParent()).removeView(c);
        addView(c, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        c.setMediaPlayer(this);
        c.setPlayerState(PLAYER_NORMAL);
        c.setPlayState(state);
    }

    public int getCurrentPlayState() { return state; }

    /** From idle (or after an error/release) prepares the url and plays when ready; when paused/prepared/completed plays on. */
    @Override public void start() {
        playWhenReady = true;
        if (player == null || state == STATE_ERROR || state == STATE_IDLE) prepare();
        else if (inPlayback()) { player.start(); setState(STATE_PLAYING); }
    }

    @Override public void pause() {
        playWhenReady = false;
        if (inPlayback() && player.isPlaying()) { player.pause(); setState(STATE_PAUSED); }
    }

    public void resume() {
        if (state == STATE_PREPARING) playWhenReady = true;
        else if (inPlayback() && !player.isPlaying() && state != STATE_PLAYBACK_COMPLETED) start();
    }

    public void release() {
        playWhenReady = false;
        if (player != null) { player.release(); player = null; }
        if (render != null) { removeView(render); render = null; }
        if (surface != null) { surface.release(); surface = null; }
        videoW = videoH = buffered = 0;
        if (state != STATE_IDLE) setState(STATE_IDLE);
    }

    @Override public long getDuration() { return inPlayback() ? player.getDuration() : 0; }
    @Override public long getCurrentPosition() { return inPlayback() ? player.getCurrentPosition() : 0; }
    @Override public void seekTo(long pos) { if (inPlayback()) player.seekTo((int) pos); }
    @Override public boolean isPlaying() { return inPlayback() && player.isPlaying(); }
    @Override public int getBufferedPercentage() { return buffered; }
    @Override public boolean isMute() { return mute; }
    @Override public void setMute(boolean mute) { this.mute = mute; if (player != null) player.setVolume(mute ? 0 : 1, mute ? 0 : 1); }

    private boolean inPlayback() { return player != null && state != STATE_ERROR && state != STATE_IDLE && state != STATE_PREPARING; }

    /**
     * No audio focus is requested and no saved progress is restored before playing, unlike the
     * library's VideoView.
     */
    private void prepare() {
        release();
        playWhenReady = true;
        if (url == null || url.isEmpty()) { setState(STATE_ERROR); return; }
        MediaPlayer mp = player = new MediaPlayer();
        mp.setOnPreparedListener(p -> {
            setState(STATE_PREPARED);
            if (playWhenReady) { p.start(); setState(STATE_PLAYING); } else setState(STATE_PAUSED);
        });
        mp.setOnCompletionListener(p -> { if (!looping) setState(STATE_PLAYBACK_COMPLETED); });
        mp.setOnErrorListener((p, what, extra) -> { setState(STATE_ERROR); return true; });
        mp.setOnBufferingUpdateListener((p, percent) -> buffered = percent);
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setState(STATE_BUFFERING);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) setState(STATE_BUFFERED);
            return false;
        });
        mp.setOnVideoSizeChangedListener((p, w, h) -> { videoW = w; videoH = h; applyScale(); });
        render = new TextureView(getContext());
        render.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
                if (surface != null) surface.release();
                surface = new Surface(st);
                if (player == mp) mp.setSurface(surface);
                applyScale();
            }
            @Override public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) { applyScale(); }
            @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture st) { return true; }
            @Override public void onSurfaceTextureUpdated(SurfaceTexture st) {}
        });
        addView(render, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        try {
            mp.setDataSource(getContext(), Uri.parse(url));
            mp.setLooping(looping);
            if (mute) mp.setVolume(0, 0);
            mp.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    /** Fits, crops, stretches or keeps the video's size inside the view, by the scale type. */
    private void applyScale() {
        if (render == null) return;
        float w = render.getWidth(), h = render.getHeight();
        if (w == 0 || h == 0 || videoW == 0 || videoH == 0) return;
        float sx, sy;
        if (scaleType == SCREEN_SCALE_MATCH_PARENT) { sx = sy = 1; }
        else if (scaleType == SCREEN_SCALE_16_9 || scaleType == SCREEN_SCALE_4_3) {
            float a = scaleType == SCREEN_SCALE_16_9 ? 16f / 9 : 4f / 3, bw = Math.min(w, h * a);
            sx = bw / w;
            sy = bw / a / h;
        } else {
            float s = scaleType == SCREEN_SCALE_CENTER_CROP ? Math.max(w / videoW, h / videoH)
                    : scaleType == SCREEN_SCALE_ORIGINAL ? 1 : Math.min(w / videoW, h / videoH);
            sx = videoW * s / w;
            sy = videoH * s / h;
        }
        Matrix m = new Matrix();
        m.setScale(sx, sy, w / 2, h / 2);
        render.setTransform(m);
    }

    private void setState(int s) {
        state = s;
        if (controller != null) controller.setPlayState(s);
    }
}
