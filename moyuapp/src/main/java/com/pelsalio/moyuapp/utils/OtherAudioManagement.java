package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.media.AudioManager;

/** Pauses other apps' audio while ours plays: muteAudio(true) takes audio focus, muteAudio(false) gives it back. */
public class OtherAudioManagement {
    private final AudioManager.OnAudioFocusChangeListener listener = focusChange -> { };
    private boolean holding;

    public boolean muteAudio(boolean mute) {
        AudioManager am = (AudioManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return false;
        if (mute) {
            holding = am.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            return holding;
        }
        holding = false;
        return am.abandonAudioFocus(listener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
