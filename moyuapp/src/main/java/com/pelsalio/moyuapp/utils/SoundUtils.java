/*
 * Eagerly created singleton that wraps the system AudioManager to route call audio and set stream
 * volumes. setMode chooses Bluetooth SCO, wired headset, earpiece or speaker and switches to
 * communication mode. resetMode undoes this only when that mode is active. setCallRingVolume and
 * setVolume adjust the music stream. The AudioManager is fetched from the application when the
 * class is first loaded, so MyApplication must already exist by then.
 */
package com.pelsalio.moyuapp.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.call.CallManager;

import com.orhanobut.logger.Logger;

public class SoundUtils {

    private static SoundUtils instance = new SoundUtils();

    public static SoundUtils getInstance() {
        return instance;
    }

    /**
     * Read once at construction; getCurrentMode and setCallRingVolume fetch it again if it is
     * null, while setVolume, resetMode and setMode just return.
     */
    private AudioManager audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);

    /**
     * 判断蓝牙是否连接
     */
    @SuppressLint("WrongConstant")
    private boolean hasBluetoothA2dpConnected() {
        // Reports true only when an adapter exists, is enabled and has an A2DP device connected;
        // devices without Bluetooth get false.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()
                && mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置声音
     */
    private void setVolume(int streamType) {
        if (audioManager == null) {
            return;
        }
        int maxVolume = audioManager.getStreamMaxVolume(streamType);//最大通号
        int minVoulme = 0;
        // getStreamMinVolume exists only from API 28, so older devices use 0 as the minimum.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            minVoulme = audioManager.getStreamMinVolume(streamType);
        }

        int soundValue = (minVoulme + maxVolume) / 3 * 2;
        Logger.d(" soundValue = " + soundValue + " ,maxVolume = " + maxVolume + ", minVoulme = " + minVoulme);
        // The stream is set to its maximum, and the flag suppresses the sound and vibration that a
        // volume change would otherwise play.
        audioManager.setStreamVolume(streamType, maxVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }

    /**
     * Logs a readable label for the mode and returns the raw AudioManager mode value unchanged.
     */
    public int getCurrentMode() {
        if (audioManager == null) {
            audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }
        int currentMode = audioManager.getMode();
        switch (currentMode) {
            case AudioManager.MODE_NORMAL:
                Logger.d("  currentMode = 普通模式(外放) ");
                break;
            case AudioManager.MODE_RINGTONE:
                Logger.d("  currentMode = 铃声模式 ");
                break;
            case AudioManager.MODE_IN_CALL:
                Logger.d("  currentMode = 通话模式 (Android 5.0以下) ");
                break;
            case AudioManager.MODE_IN_COMMUNICATION:
                Logger.d("  currentMode = 通话模式 ");

                break;
            default:
                Logger.d("  currentMode = 其他模式 " + currentMode);

                break;
        }
        Logger.d(" currentMode =  " + currentMode);
        return currentMode;
    }

    //还原模式
    public void resetMode() {
        if (audioManager == null) {
            return;
        }
        int model = getCurrentMode();
        Logger.d("resetMode --->> model = " + model);

        // Only communication mode is undone, so calling this when no call audio was set up does
        // nothing.
        if (model != AudioManager.MODE_IN_COMMUNICATION) {
            return;
        }
        Logger.d("resetMode --->>  ");
        if (audioManager != null) {
            if (audioManager.isBluetoothScoOn()) {
                // SCO is stopped before the mode returns to normal, so audio is not left routed to
                // the headset.
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
            }
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.abandonAudioFocus(null);
        }
    }

    public void setCallRingVolume() {
        if (audioManager == null) {
            audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }

        // Stream 3 is AudioManager.STREAM_MUSIC.
        int maxVolume = audioManager.getStreamMaxVolume(3);
        int minVoulme = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            minVoulme = audioManager.getStreamMinVolume(3);
        }
        // Integer midpoint, for example max 15 and min 0 give 7.
        int volume = (maxVolume + minVoulme) / 2;
        Logger.d("  maxVolume = " + maxVolume + " , minVolume = " + minVoulme);

        // For a call not started locally, with stored user info whose gender is not 0, the volume
        // drops to a third, for example 15 / 3 = 5.
        if (!CallManager.getInstance().isFromLocal() && Shareds.getInstance().getMyInfo() != null
                && Shareds.getInstance().getMyInfo().getGender() != 0) {
            volume = (maxVolume + minVoulme) / 3;
        }

        Logger.d(" volume =  " + volume);

        audioManager.setStreamVolume(3, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }

    public void setMode(boolean isSpeaker) {

        if (audioManager != null) {
            // Bluetooth takes priority over a wired headset, which takes priority over the
            // earpiece or speaker choice; isSpeaker is only used when neither headset is present.
            if (hasBluetoothA2dpConnected()) {//连接蓝牙的情况
                Logger.d(" setMode -->>  蓝牙 ");
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                Logger.d("setMode -->> isBluetoothA2dpOn = " + audioManager.isBluetoothA2dpOn());
                // SCO is started after entering communication mode, and the speakerphone is turned
                // off so audio goes to the headset.
                audioManager.startBluetoothSco();
                audioManager.setBluetoothScoOn(true);
                audioManager.setSpeakerphoneOn(false);
                setVolume(AudioManager.STREAM_MUSIC);
            } else {//没有连接蓝牙的情况
                if (audioManager.isWiredHeadsetOn()) {//有线耳机的情况
                    Logger.d(" setMode -->>  有线耳机 ");
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    audioManager.stopBluetoothSco();
                    audioManager.setBluetoothScoOn(false);
                    audioManager.setSpeakerphoneOn(false);
                    setVolume(AudioManager.STREAM_MUSIC);
                } else {
                    Logger.d(" setMode -->>  普通 ");
                    audioManager.stopBluetoothSco();
                    audioManager.setBluetoothScoOn(false);
                    if (!isSpeaker) {//听筒的情况
                        Logger.d(" 听筒 -->> ");
                        audioManager.setSpeakerphoneOn(false);
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        setVolume(AudioManager.STREAM_MUSIC);
                    } else {//扬声器的情况
                        Logger.d(" 外放 -->> ");
                        audioManager.setSpeakerphoneOn(true);
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        setVolume(AudioManager.STREAM_MUSIC);
                    }
                }
            }
        }
    }

    /**
     * getCurrentMode is called only for its log output; the music stream is then set to maximum.
     */
    public void setSteamVolume() {
        getCurrentMode();
        setVolume(AudioManager.STREAM_MUSIC);
    }
}
