package com.pelsalio.moyuapp.call;

/** The peer, type and channel of the last finished call (for its evaluation screen). */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();
    private int userId;
    private int callType;
    private String channel_id;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public void set(int userId, int callType, String channelId) {
        this.userId = userId;
        this.callType = callType;
        this.channel_id = channelId;
    }

    public int getUserId() {
        return userId;
    }

    public int getCallType() {
        return callType;
    }

    public String getChannel_id() {
        return channel_id;
    }
}
