// Stand-in for DKVideoPlayer 3.x (old package) controller.BaseVideoController: a layer over the video that passes the
// player's states, visibility and progress (each second while playing) to its components.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.dueeeke.videoplayer.player.VideoView;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {
    protected ControlWrapper mControlWrapper;
    private final LinkedHashMap<IControlComponent, Boolean> components = new LinkedHashMap<>();
    private boolean showing;
    private final Runnable progress = new Runnable() {
        @Override public void run() {
            if (mControlWrapper == null || !mControlWrapper.isPlaying()) return;
            int d = (int) mControlWrapper.getDuration(), p = (int) mControlWrapper.getCurrentPosition();
            for (IControlComponent c : list()) c.setProgress(d, p);
            postDelayed(this, 1000);
        }
    };

    public BaseVideoController(Context context) { this(context, null); }
    public BaseVideoController(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public BaseVideoController(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); initView(); }

    /** Layout inflated into the controller, 0 for none. */
    protected abstract int getLayoutId();

    protected void initView() { if (getLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true); }

    /** Called by VideoView.setVideoController. */
    public void setMediaPlayer(MediaPlayerControl player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent c : list()) c.attach(mControlWrapper);
    }

    /** A private component is told about the player but its view is not added to the controller. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        components.put(component, isPrivate);
        if (mControlWrapper != null) component.attach(mControlWrapper);
        View v = component.getView();
        if (v != null && !isPrivate && v.getParent() == null) addView(v, 0);
    }

    public void addControlComponent(IControlComponent... list) { for (IControlComponent c : list) addControlComponent(c, false); }

    public void removeControlComponent(IControlComponent component) {
        if (components.remove(component) == null) return;
        View v = component.getView();
        if (v != null && v.getParent() == this) removeView(v);
    }

    public void removeAllControlComponent() { for (IControlComponent c : list()) removeControlComponent(c); }

    public void removeAllPrivateComponents() {
        for (Map.Entry<IControlComponent, Boolean> e : new ArrayList<>(components.entrySet())) if (e.getValue()) components.remove(e.getKey());
    }

    /** Called by the VideoView on each VideoView.STATE_* change. */
    public void setPlayState(int playState) {
        for (IControlComponent c : list()) c.onPlayStateChanged(playState);
        removeCallbacks(progress);
        if (playState == VideoView.STATE_PLAYING) post(progress);
        onPlayStateChanged(playState);
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent c : list()) c.onPlayerStateChanged(playerState);
        onPlayerStateChanged(playerState);
    }

    protected void onPlayStateChanged(int playState) {}
    protected void onPlayerStateChanged(int playerState) {}

    public boolean isShowing() { return showing; }
    /**
     * Components always get a null animation here and no auto-hide timer starts, unlike the
     * library, whose show and hide pass fade animations and whose shown controller hides itself
     * after a timeout.
     */
    public void show() { showing = true; for (IControlComponent c : list()) c.onVisibilityChanged(true, null); }
    public void hide() { showing = false; for (IControlComponent c : list()) c.onVisibilityChanged(false, null); }

    /**
     * This stub has no lock state, so no component's onLockStateChanged is ever called and
     * visibility changes are never held back while locked, as they are in the library.
     */
    public boolean onBackPressed() { return false; }

    private ArrayList<IControlComponent> list() { return new ArrayList<>(components.keySet()); }
}
