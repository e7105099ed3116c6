// Stand-in for the Agora RTC 3.x SDK: one channel of a media relay (name, token, uid used there).
package io.agora.rtc.video;

public class ChannelMediaInfo {
    public String channelName, token;
    public int uid;

    public ChannelMediaInfo(String channelName, String token, int uid) { this.channelName = channelName; this.token = token; this.uid = uid; }
}
