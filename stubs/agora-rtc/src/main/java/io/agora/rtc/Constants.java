// Stand-in for the Agora RTC 3.x SDK: the constants its callers use.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0, CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1, CLIENT_ROLE_AUDIENCE = 2;
    /**
     * Only two offline reasons are defined in this stub; the Agora SDK also has
     * USER_OFFLINE_DROPPED (1), for a user who drops without leaving.
     */
    public static final int USER_OFFLINE_QUIT = 0, USER_OFFLINE_BECOME_AUDIENCE = 2;
    public static final int QUALITY_UNKNOWN = 0, QUALITY_EXCELLENT = 1, QUALITY_GOOD = 2, QUALITY_POOR = 3,
            QUALITY_BAD = 4, QUALITY_VBAD = 5, QUALITY_DOWN = 6;
    public static final int RELAY_STATE_IDLE = 0, RELAY_STATE_CONNECTING = 1, RELAY_STATE_RUNNING = 2, RELAY_STATE_FAILURE = 3;
    public static final int RELAY_OK = 0;
    public static final int RELAY_EVENT_PACKET_SENT_TO_DEST_CHANNEL = 4;
    public static final int ERR_INVALID_ARGUMENT = 2, ERR_REFUSED = 5, ERR_NOT_IN_CHANNEL = 113,
            ERR_JOIN_CHANNEL_REJECTED = 17;
    public static final int CONNECTION_STATE_DISCONNECTED = 1, CONNECTION_STATE_CONNECTING = 2, CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1, CONNECTION_CHANGED_LEAVE_CHANNEL = 5;
    public static final int REMOTE_VIDEO_STATE_DECODING = 2, REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED = 6;
    public static final int AUDIO_ROUTE_EARPIECE = 1, AUDIO_ROUTE_SPEAKERPHONE = 3;
}
