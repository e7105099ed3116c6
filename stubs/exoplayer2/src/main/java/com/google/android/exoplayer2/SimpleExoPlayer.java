// Stand-in for ExoPlayer 2.8/2.9's SimpleExoPlayer: plays the sources of a MediaSource one after another with android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    /** Duration while unknown. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    private final Context context;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private List<ExtractorMediaSource> items = new ArrayList<>();
    private int index;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    @Override public void addListener(EventListener listener) { listeners.add(listener); }

    @Override public void removeListener(EventListener listener) { listeners.remove(listener); }

    @Override public int getPlaybackState() { return state; }

    @Override
    public void setPlayWhenReady(boolean play) {
        if (playWhenReady == play) return;
        playWhenReady = play;
        if (prepared && state == STATE_READY) {
            if (play) mediaPlayer.start(); else mediaPlayer.pause();
        }
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    @Override
    public long getDuration() {
        if (!prepared) return TIME_UNSET;
        int d = mediaPlayer.getDuration();
        return d < 0 ? TIME_UNSET : d;
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        List<ExtractorMediaSource> list = new ArrayList<>();
        mediaSource.collect(list);
        items = list;
        index = 0;
        open();
    }

    @Override
    public void stop() {
        releasePlayer();
        setState(STATE_IDLE);
    }

    private void open() {
        releasePlayer();
        if (index >= items.size()) {
            setState(STATE_ENDED);
            return;
        }
        setState(STATE_BUFFERING);
        MediaPlayer p = new MediaPlayer();
        mediaPlayer = p;
        p.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) return;
            prepared = true;
            if (playWhenReady) mp.start();
            setState(STATE_READY);
        });
        p.setOnCompletionListener(mp -> {
            if (mp != mediaPlayer) return;
            if (++index < items.size()) open(); else setState(STATE_ENDED);
        });
        p.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) stop();
            return true;
        });
        try {
            ExtractorMediaSource source = items.get(index);
            source.getFactory().open(p, context, source.getUri());
            p.prepareAsync();
        } catch (Exception | LinkageError e) {
            stop();
        }
    }

    private void releasePlayer() {
        MediaPlayer p = mediaPlayer;
        mediaPlayer = null;
        prepared = false;
        if (p != null) p.release();
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, newState);
    }
}
