/*
 * play() first stops the previous player, so at most one MediaPlayer is held. Its prepared,
 * completion and error callbacks compare against the current player and ignore ones from a player
 * already replaced or released. A main-thread runnable polls the position once a second from start
 * until stop() removes it.
 */
package com.pelsalio.moyuapp.utils.mediaRecorderUtil;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * The shared player for previewing a recorded voice file: reports the seconds played each second
 * (onMediaPlayerTime) and the end (onMediaPlayerOk).
 */
public class MediaPlayerUtils {
    private static final MediaPlayerUtils INSTANCE = new MediaPlayerUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private OnMediaPlayerUtilsInterfa listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            // The position in milliseconds is floored to whole seconds, so 2900 ms reports 2.
            if (listener != null) listener.onMediaPlayerTime(player.getCurrentPosition() / 1000);
            handler.postDelayed(this, 1000);
        }
    };

    public static MediaPlayerUtils getMediaPlayerUtils() {
        return INSTANCE;
    }

    public void setOnMediaPlayerUtilsInterfa(OnMediaPlayerUtilsInterfa listener) {
        this.listener = listener;
    }

    public void play(Context context, String path) {
        stop();
        if (path == null) {
            if (listener != null) listener.onMediaPlayerError();
            return;
        }
        MediaPlayer p = new MediaPlayer();
        player = p;
        p.setOnPreparedListener(mp -> {
            if (mp != player) return;
            mp.start();
            handler.post(tick);
        });
        p.setOnCompletionListener(mp -> {
            if (mp != player) return;
            // Reports the full length before finishing, so a 4700 ms clip ends on 4 even if the
            // last tick showed 3.
            if (listener != null) listener.onMediaPlayerTime(mp.getDuration() / 1000);
            stop();
            if (listener != null) listener.onMediaPlayerOk();
        });
        p.setOnErrorListener((mp, what, extra) -> {
            if (mp == player) {
                stop();
                if (listener != null) listener.onMediaPlayerError();
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            p.setDataSource(path);
            p.prepareAsync();
        } catch (Exception | LinkageError e) {
            stop();
            if (listener != null) listener.onMediaPlayerError();
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        MediaPlayer p = player;
        // The field is cleared before release so that late callbacks from this player fail the
        // identity checks.
        player = null;
        if (p != null) p.release();
    }

    /** Stops and forgets the listener, so a closed dialog gets no more callbacks. */
    public void empty() {
        stop();
        listener = null;
    }

    public interface OnMediaPlayerUtilsInterfa {
        void onMediaPlayerOk();

        void onMediaPlayerTime(int time);

        void onMediaPlayerError();
    }
}
