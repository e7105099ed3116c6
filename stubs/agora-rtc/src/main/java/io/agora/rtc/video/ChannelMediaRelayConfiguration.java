// Stand-in for the Agora RTC 3.x SDK: source and destination channels of a media relay.
package io.agora.rtc.video;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChannelMediaRelayConfiguration {
    private ChannelMediaInfo src;
    private final Map<String, ChannelMediaInfo> dest = new LinkedHashMap<>();

    public void setSrcChannelInfo(ChannelMediaInfo info) { src = info; }

    public void setDestChannelInfo(String channelName, ChannelMediaInfo info) { dest.put(channelName, info); }

    public Map<String, ChannelMediaInfo> getDestChannelMediaInfos() { return dest; }
}
