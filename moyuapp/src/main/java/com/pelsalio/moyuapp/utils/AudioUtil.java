/*
 * Plays voice and audio clips through one shared ExoPlayer and steers the device's AudioManager
 * routing around that playback. The playback methods mute other audio through
 * OtherAudioManagement, tell registered listeners to stop their previous clip, build an HTTP or
 * local MediaSource and prepare the player, which then starts on its own because playWhenReady is
 * set once at construction. A private ComponentListener, attached by setEventListener, turns
 * player state changes into onDuration when the player is ready and onStop when a clip ends, and
 * then resets routing for speaker output. The routing methods choose between Bluetooth SCO, wired
 * headset and speaker or earpiece, based on what is connected at the moment they are called.
 */
package com.pelsalio.moyuapp.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.dialog.OverlayPermissionDialog2;
import com.umeng.socialize.utils.ContextUtil;

import com.orhanobut.logger.Logger;

public class AudioUtil {

    private static final String TAG = "MediaUtil";
    /**
     * The listener currently attached to the player, kept so that setEventListener and stop can
     * detach exactly this instance later.
     */
    private ComponentListener componentListener;
    private ExoPlayer player;
    /**
     * The last remote source prepared by play(Context, Uri), kept so rePlay can prepare it again;
     * it is cleared on stop, on end of playback and on failure. The other play methods use a local
     * source and never set it.
     */
    private MediaSource mediaSource;
    private boolean isVoiceIn;
    /**
     * The primary listener gets onStop, onDuration and haveWindowPermission. The second listener
     * gets only onStop and onDuration, and ComponentListener sends it these only while the primary
     * listener is also set.
     */
    private EventListener eventListener;
    private EventListener eventListenerTwo;
    private AudioManager am;
    private OtherAudioManagement otherAudioManagement;
    /**
     * Created eagerly when the class loads, so MyApplication.getInstance() must already return the
     * application by the first access.
     */
    private static AudioUtil audioManager = new AudioUtil();

    /**
     * Both fields are always null on entry, so both branches run once. Setting playWhenReady here
     * means every later prepare starts playback as soon as the source is ready.
     */
    private AudioUtil() {
        if (player == null) {
            player  = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(MyApplication.getInstance()), new DefaultTrackSelector(), new DefaultLoadControl());
            player.setPlayWhenReady(true);
            otherAudioManagement = new OtherAudioManagement();
        }
        if (am == null) {
            am = ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE));
        }

    }

    public static AudioUtil getInstance() {
        return audioManager;
    }

    /**
     * Streams over HTTP with a fixed user-agent string and wraps the single extractor source in a
     * ConcatenatingMediaSource holding one child.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("user-agent");
        ExtractorMediaSource extractorMediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        return new ConcatenatingMediaSource(extractorMediaSource);
    }

    /**
     * DefaultDataSourceFactory reads local URIs such as plain file paths, which the HTTP-only
     * factory above cannot open.
     */
    private MediaSource buildMediaSource2(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(MyApplication.getInstance(), "user-agent");
        ExtractorMediaSource extractorMediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        return new ConcatenatingMediaSource(extractorMediaSource);
    }

    /**
     * Remote playback path: it sets routing with setModeToChat before preparing and stores the
     * source so that rePlay can restart it. On failure it undoes the source, the routing and the
     * mute, then reports onStop.
     */
    public void play(Context context, Uri uri) {
        setModeToChat();
        otherAudioManagement.muteAudio(true);
        try {
            // Lets the owner of the previous clip reset its state before the player switches to
            // the new clip.
            if (eventListener != null) {
                eventListener.onStop();
            }
            mediaSource = buildMediaSource(uri);
            // Preparing with resetPosition and resetState both true drops the previous source, so
            // a new clip replaces whatever was playing.
            player.prepare(mediaSource, true, true);
        } catch (Exception e) {
            String message = "play error:" + e;
            Logger.e(message);
            mediaSource = null;
            setModeForStop();
            otherAudioManagement.muteAudio(false);
            if (eventListener != null) {
                eventListener.onStop();
            }
        }
    }

    /**
     * Unlike play(Context, Uri), this changes no routing, does not record the source for rePlay,
     * and notifies only the primary listener.
     */
    public void playLocal(Context context, String path) {
        otherAudioManagement.muteAudio(true);
        try {
            if (eventListener != null) {
                eventListener.onStop();
            }
            Uri uri = Uri.parse(path);
            MediaSource source = buildMediaSource2(uri);
            player.prepare(source, true, true);
        } catch (Exception e) {
            String message = "play error:" + e;
            Logger.e(message);
            otherAudioManagement.muteAudio(false);
            if (eventListener != null) {
                eventListener.onStop();
            }
        }
    }

    public void playVoice(Context context, String path) {
        Logger.d("play -->> ", "");
        otherAudioManagement.muteAudio(true);
        try {
            if (eventListener != null) {
                eventListener.onStop();
            }
            if (eventListenerTwo != null) {
                eventListenerTwo.onStop();
            }
            Uri uri = Uri.parse(path);
            MediaSource source;
            // A path counts as remote only if it starts with "http". Empty
            // paths go to the local builder.
            if (TextUtils.isEmpty(path) || !path.startsWith("http")) {
                source = buildMediaSource2(uri);
            } else {
                source = buildMediaSource(uri);
            }

            player.prepare(source, true, true);
        } catch (Exception e) {
            String message = "play error:" + e;
            Logger.e(message);
            otherAudioManagement.muteAudio(false);
            if (eventListener != null) {
                eventListener.onStop();
            }
            if (eventListenerTwo != null) {
                eventListenerTwo.onStop();
            }
        }
    }

    /**
     * Same flow as playVoice, but it runs only when overlay permission is held. Without that
     * permission it shows OverlayPermissionDialog2, stops both listeners and reports
     * haveWindowPermission(false) to the primary one.
     */
    public void play(Context context, String path) {
        Logger.d("play -->> ", "");
        if (hasOverlayPermission(context)) {
            otherAudioManagement.muteAudio(true);
            try {
                if (eventListener != null) {
                    eventListener.onStop();
                }
                if (eventListenerTwo != null) {
                    eventListenerTwo.onStop();
                }
                Uri uri = Uri.parse(path);
                MediaSource source;
                if (TextUtils.isEmpty(path) || !path.startsWith("http")) {
                    source = buildMediaSource2(uri);
                } else {
                    source = buildMediaSource(uri);
                }

                player.prepare(source, true, true);
            } catch (Exception e) {
                String message = "play error:" + e;
                Logger.e(message);
                otherAudioManagement.muteAudio(false);
                if (eventListener != null) {
                    eventListener.onStop();
                }
                if (eventListenerTwo != null) {
                    eventListenerTwo.onStop();
                }
            }
        } else {
            OverlayPermissionDialog2 dialog2 = new OverlayPermissionDialog2(context);
            dialog2.setOnItemClickLis(new OverlayPermissionDialog2.OnClickOkListener() {
                @Override
                public void onClickOk() {
                    // Opens the system overlay-permission screen for this app's own package; the
                    // result is not awaited here.
                    Intent intent1 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ContextUtil.getPackageName()));
                    context.startActivity(intent1);
                }
            });
            dialog2.show();
            if (eventListener != null) {
                eventListener.onStop();
                eventListener.haveWindowPermission(false);
            }
            if (eventListenerTwo != null) {
                eventListenerTwo.onStop();
            }
        }
    }

    /**
     * 是否有悬浮窗权限
     */
    public boolean hasOverlayPermission(Context context) {
        // Before API 23 (M) the overlay permission is granted at install time, so there is nothing
        // to check at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * Acts only when the mode is MODE_IN_COMMUNICATION, which setMode sets for Bluetooth, wired
     * headset or earpiece output. It tears down SCO, speakerphone and microphone mute, returns to
     * MODE_NORMAL and abandons audio focus.
     */
    public void resetMode() {
        Logger.d("resetMode --->> model = " + getMode());
        if (getMode() != AudioManager.MODE_IN_COMMUNICATION) {
            return;
        }
        Logger.d("resetMode --->>  ");
        if (am != null) {
            if (am.isBluetoothScoOn()) {
                am.stopBluetoothSco();
                am.setBluetoothScoOn(false);
            }
            am.setSpeakerphoneOn(false);
            am.setMicrophoneMute(false);
            am.setMode(AudioManager.MODE_NORMAL);
            am.abandonAudioFocus(null);
        }
    }

    /**
     * The stored value lasts only until the next isVoiceIn call, which recomputes it.
     */
    public void setVoiceIn(boolean speakerOpen) {
        isVoiceIn = speakerOpen;
    }

    /**
     * Recomputes the value from the current routing every time. It is true when A2DP Bluetooth or
     * a wired headset is connected, and false when the AudioManager is absent.
     */
    public boolean isVoiceIn() {
        isVoiceIn = false;
        if (am != null) {
            if (hasBluetoothA2dpConnected()) {
                isVoiceIn = true;
            } else if (am.isWiredHeadsetOn()){
                isVoiceIn = true;
            } else {
                isVoiceIn = false;
            }
        }
        return isVoiceIn;
    }


    /**
     * Bluetooth A2DP gets MODE_IN_COMMUNICATION plus SCO. A wired headset gets the same mode
     * without SCO. Otherwise, speakerOpen true routes to the earpiece and restarts a playing
     * remote clip so it follows the new route, while false switches to the speaker in MODE_NORMAL
     * only if nothing is playing.
     */
    public void setMode(boolean speakerOpen) {
        Logger.d("  setMode -->>   speakerOn = " + speakerOpen);
        Logger.d(" setMode --->>   model = " + getMode());
        if (am != null) {
            if (hasBluetoothA2dpConnected()) {
                Logger.d(" setMode -->>  蓝牙 ");
                am.setMode(AudioManager.MODE_IN_COMMUNICATION);
                Logger.d("setMode -->> isBluetoothA2dpOn = " + am.isBluetoothA2dpOn());
                am.startBluetoothSco();
                am.setBluetoothScoOn(true);
                am.setSpeakerphoneOn(false);
            } else if (am.isWiredHeadsetOn()){
                Logger.d(" setMode -->>  有线耳机 ");
                am.setMode(AudioManager.MODE_IN_COMMUNICATION);
                am.stopBluetoothSco();
                am.setBluetoothScoOn(false);
                am.setSpeakerphoneOn(false);
            } else {
                Logger.d(" setMode -->>  普通 ");
                am.stopBluetoothSco();
                am.setBluetoothScoOn(false);
                if (speakerOpen) {
                    Logger.d(" 听筒 ");
                    am.setSpeakerphoneOn(false);
                    am.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    // Sets the voice-call stream to index 5, and flags 0 means no volume UI is
                    // shown.
                    am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 5, 0);
                    if (isPlaying()) {
                        // rePlay does something only when mediaSource is set, that is, for a clip
                        // started with play(Context, Uri).
                        rePlay();
                    }
                } else {
                    if (!isPlaying()) {
                        Logger.d(" 外放 ");
                        am.setSpeakerphoneOn(true);
                        am.setMode(AudioManager.MODE_NORMAL);
                    }
                }
            }
        }
    }

    /**
     * Returns true for a connected A2DP Bluetooth device as well as for a wired headset.
     */
    public boolean isWiredHeadsetOn() {
        if (hasBluetoothA2dpConnected()) {
            return true;
        } else {
            if (am != null) {
                return am.isWiredHeadsetOn();
            } else {
                return false;
            }
        }
    }

    /**
     * Returns false when the device has no Bluetooth adapter or the adapter is off. It checks only
     * the A2DP profile, so a device connected only through another profile counts as not
     * connected.
     */
    @SuppressLint("WrongConstant")
    private boolean hasBluetoothA2dpConnected() {

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            return false;
        }
        int a2dp = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);

        if (a2dp == BluetoothProfile.STATE_CONNECTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Switches to MODE_NORMAL only while a clip is playing and a headset or A2DP device is
     * present.
     */
    public void setModeForReceiver() {
        if (!isPlaying()){
            return;
        }
        if (isWiredHeadsetOn()) {
            am.setMode(AudioManager.MODE_NORMAL);
        }
    }

    /**
     * Restores speaker output in MODE_NORMAL. It dereferences am without a check and relies on the
     * constructor having set it.
     */
    private void setModeForStop() {
        Logger.d(" setModeForStop-->> ");
        am.setBluetoothScoOn(false);
        am.stopBluetoothSco();
        am.setSpeakerphoneOn(true);
        am.setMode(AudioManager.MODE_NORMAL);
    }

    /**
     * Each branch ends in MODE_NORMAL. The branches differ only in whether SCO is started and
     * whether the speakerphone is on.
     */
    private void setModeToChat() {
        Logger.d(" setModeToChat-->> ");
        if (am != null) {
            if (hasBluetoothA2dpConnected()) {
                am.setMode(AudioManager.MODE_NORMAL);
                am.startBluetoothSco();
                am.setBluetoothScoOn(true);
                am.setSpeakerphoneOn(false);
            } else if (am.isWiredHeadsetOn()){
                am.stopBluetoothSco();
                am.setBluetoothScoOn(false);
                am.setSpeakerphoneOn(false);
                am.setMode(AudioManager.MODE_NORMAL);
            } else {
                am.stopBluetoothSco();
                am.setBluetoothScoOn(false);
                am.setSpeakerphoneOn(true);
                am.setMode(AudioManager.MODE_NORMAL);
            }
        }
    }

    /**
     * Reports MODE_NORMAL when no AudioManager is available, so resetMode then does nothing.
     */
    public int getMode() {
        if (am == null) {
            return AudioManager.MODE_NORMAL;
        }
        return am.getMode();
    }

    /**
     * Restarts the last remote clip from the beginning, and does nothing when no such clip is
     * stored. The player is stopped first so that the prepare starts fresh.
     */
    public void rePlay() {
        if (mediaSource == null) {
            return;
        }
        player.stop();
        otherAudioManagement.muteAudio(true);
        try {
            player.prepare(mediaSource, true, true);
        } catch (Exception e) {
            String message = "play error:" + e;
            otherAudioManagement.muteAudio(false);
        }
    }

    public boolean isSpeakerOut() {
        if (am != null) {
            return am.isSpeakerphoneOn();
        }
        return false;
    }

    /**
     * 切换扬声器
     */
    public void setSpeakerOpen(boolean speakerOpen) {
        if (am != null) {
            am.setSpeakerphoneOn(speakerOpen);
        }
    }

    /**
     * Only an active clip triggers the listener callbacks, the detaching of componentListener, the
     * stop and the speaker reset. Unmuting happens in every case. Once detached, the player
     * reports no states until setEventListener is called again.
     */
    public void stop() {
        if (player != null && isPlaying()) {
            if (eventListenerTwo != null) {
                eventListenerTwo.onStop();
            }
            if (eventListener != null) {
                eventListener.onStop();
                player.removeListener(componentListener);
            }
            player.stop();
            mediaSource = null;
            setModeForStop();
        }
        otherAudioManagement.muteAudio(false);
    }

    /**
     * Counts BUFFERING and READY as playing, whatever playWhenReady is, so a prepared but paused
     * clip also returns true.
     */
    public boolean isPlaying() {
        if (player == null) {
            return false;
        } else {
            return player.getPlaybackState() != Player.STATE_ENDED && player.getPlaybackState() != Player.STATE_IDLE;
        }
    }

    /**
     * Each call replaces the previously registered ComponentListener with a fresh one.
     */
    public void setEventListener(EventListener eventListener) {
        if (player != null && componentListener != null) {
            player.removeListener(componentListener);
        }
        componentListener = new ComponentListener();
        // The listener is stored only when a player exists. A null listener still attaches a
        // ComponentListener, which then skips its callbacks.
        if (player != null) {
            this.eventListener = eventListener;
            player.addListener(componentListener);
        }
    }

    /**
     * Only stores the listener. Its callbacks come through the ComponentListener that
     * setEventListener attaches.
     */
    public void setEventListenerTwo(EventListener eventListenerTwo) {
        if (player != null) {
            this.eventListenerTwo = eventListenerTwo;
        }
    }

    /**
     * haveWindowPermission receives true when a clip becomes ready, and false when play(Context,
     * String) finds the overlay permission missing.
     */
    public interface EventListener {
        /**
         * 播放结束
         */
        void onStop();

        /**
         * 获取时长
         */
        void onDuration(int duration);


        /**
         * 有无悬浮窗权限
         */
        void haveWindowPermission(boolean older);
    }

    private class ComponentListener extends Player.DefaultEventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            String state = "playWhenReady=" + playWhenReady + "  playbackState=" + playbackState;
            // The source is cleared and the speaker routing restored only when a primary listener
            // is registered. Other audio is unmuted either way.
            if (playbackState == Player.STATE_ENDED) {
                if (eventListener != null) {
                    if (eventListener != null) {
                        eventListener.onStop();
                    }
                    if (eventListenerTwo != null) {
                        eventListenerTwo.onStop();
                    }
                    mediaSource = null;
                    setModeForStop();
                }
                otherAudioManagement.muteAudio(false);
            } else if (playbackState == Player.STATE_READY) {
                if (eventListener != null) {
                    if (eventListener != null) {
                        // getDuration is in milliseconds, cast to int. The player can return to
                        // READY after rebuffering, so onDuration may be reported more than once
                        // per clip.
                        eventListener.onDuration((int) player.getDuration());
                        eventListener.haveWindowPermission(true);
                    }
                    if (eventListenerTwo != null) {
                        eventListenerTwo.onDuration((int) player.getDuration());
                    }
                }
            }
        }
    }

}
