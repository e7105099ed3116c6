/*
 * Holds one MediaPlayer at a time together with the clip's Uri and listener. startPlay first stops
 * any current clip, then prepares the new one asynchronously. Every end path (completion, error,
 * failed setup or stopPlay) goes through release, which clears the fields and restores the audio
 * mode. The listener is captured before release so it can still be told which clip ended.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one voice clip at a time (local file or url). Starting another clip stops the current one (its listener
 * gets onStop); the clip's listener gets onStart when playback begins and onComplete at its end.
 */
public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;
    private Uri playingUri;
    private IAudioPlayListener listener;
    private final OtherAudioManagement focus = new OtherAudioManagement();
    /**
     * Set only when earpiece playback changed the audio mode; release restores savedMode and
     * clears it.
     */
    private AudioManager routedAudio;
    private int savedMode;

    public static AudioPlayManager getInstance() { return INSTANCE; }

    /** earpiece: play through the phone's earpiece instead of the speaker. */
    public void startPlay(Context context, Uri uri, boolean earpiece, IAudioPlayListener l) {
        if (context == null || uri == null) return;
        // Stopping first gives the old clip's listener its onStop before the fields are
        // overwritten.
        stopPlay();
        playingUri = uri;
        listener = l;
        MediaPlayer mp = new MediaPlayer();
        // Stored before the callbacks are set, so their p != player checks can recognise this
        // player.
        player = mp;
        try {
            if (earpiece) {
                AudioManager am = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    routedAudio = am;
                    savedMode = am.getMode();
                    // Communication mode with the speaker off routes the sound to the earpiece;
                    // the mode read just before is put back in release.
                    am.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    am.setSpeakerphoneOn(false);
                }
            }
            mp.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(earpiece ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            mp.setDataSource(context.getApplicationContext(), uri);
            mp.setOnPreparedListener(p -> {
                // A player that was replaced or released may still report; the identity check
                // ignores it.
                if (p != player) return;
                // Calls muteAudio(true) on the OtherAudioManagement before starting; release calls
                // muteAudio(false).
                focus.muteAudio(true);
                p.start();
                if (listener != null) listener.onStart(uri);
            });
            mp.setOnCompletionListener(p -> {
                if (p != player) return;
                // The listener is read before release sets the field to null.
                IAudioPlayListener done = listener;
                release();
                if (done != null) done.onComplete(uri);
            });
            mp.setOnErrorListener((p, what, extra) -> {
                if (p == player) {
                    IAudioPlayListener stopped = listener;
                    release();
                    if (stopped != null) stopped.onStop(uri);
                }
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            IAudioPlayListener stopped = listener;
            release();
            if (stopped != null) stopped.onStop(uri);
        }
    }

    public void stopPlay() {
        if (player == null) return;
        IAudioPlayListener stopped = listener;
        Uri uri = playingUri;
        try {
            // stop is skipped while still preparing, and a player in a state that rejects stop
            // throws IllegalStateException, which is ignored; release runs either way.
            if (player.isPlaying()) player.stop();
        } catch (IllegalStateException ignored) {
        }
        release();
        if (stopped != null) stopped.onStop(uri);
    }

    /**
     * True from startPlay until release, including while the clip is still preparing.
     */
    public boolean isPlaying() { return player != null; }

    public Uri getPlayingUri() { return playingUri; }

    private void release() {
        if (player != null) player.release();
        player = null;
        playingUri = null;
        listener = null;
        if (routedAudio != null) {
            routedAudio.setMode(savedMode);
            routedAudio = null;
        }
        focus.muteAudio(false);
    }
}
