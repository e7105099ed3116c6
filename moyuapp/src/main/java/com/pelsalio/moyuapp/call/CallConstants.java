/*
 * Constants are grouped by value. Call types are 0 for sound and 1 for video. Call sources are 0,
 * 2 and 3, plus a guide source of 4. There is one text for the video permission prompt and one for
 * the sound permission prompt. CallManager sends the source as call_from, and the fast-match and
 * every-day sources decide whether it opens the call screen itself.
 */
package com.pelsalio.moyuapp.call;

/** Call types, where a call was started from (sent as call_from), and the permission texts. Synonyms share a value. */
public class CallConstants {
    public static final int CALL_TYPE_SOUND = 0, CALL_TYPE_VOICE = 0, TYPE_VOICE = 0;
    public static final int CALL_TYPE_VIDEO = 1, TYPE_VIDEO = 1, VIDEO_CALL_TYPE = 1;

    public static final int CALL_SOURCE = 0, VIDEO_CALL_SOURCE = 0, COIN_CALL_FROM = 0;
    public static final int CALL_FROM_FAST_MATCH = 2, CALL_FROM_FAST_CALL = 2, CALL_FROM_MATCH = 2, MATCH_CALL_SOURCE = 2;
    public static final int CALL_FROM_EVERY_DAY = 3;
    public static final int guideSource = 4;

    public static final String videoPermissionTip = "视频通话需要相机和麦克风权限，请在设置中开启";
    /**
     * Each alias points at the same string, so changing videoPermissionTip changes all of them.
     */
    public static final String VIDEO_PERMISSION_TIP = videoPermissionTip, VIDEO_PERMISSION_DENIED_TIP = videoPermissionTip,
            VIDEO_PERMISSION_DENIED = videoPermissionTip, VIDEO_PERMISSION_HINT = videoPermissionTip,
            PERMISSION_DENIED_TIP = videoPermissionTip, PERMISSION_DENIED_MSG = videoPermissionTip;
    public static final String SOUND_PERMISSION_TIP = "语音通话需要麦克风权限，请在设置中开启";
    public static final String AUDIO_PERMISSION_TIP = SOUND_PERMISSION_TIP, NO_SOUND_PERMISSION_TIP = SOUND_PERMISSION_TIP,
            SOUND_PERMISSION_DENIED_TIP = SOUND_PERMISSION_TIP, SOUND_PERMISSION_HINT = SOUND_PERMISSION_TIP,
            VOICE_PERMISSION_TIP = SOUND_PERMISSION_TIP;
}
