// Stand-in for OpenInstall's AppData: the channel code and bound data an install or wake-up carried.
package com.fm.openinstall.model;

public class AppData {
    private final String channel, data;

    public AppData(String channel, String data) {
        this.channel = channel == null ? "" : channel;
        this.data = data == null ? "" : data;
    }

    public String getChannel() { return channel; }
    public String getData() { return data; }
    public boolean isEmpty() { return channel.isEmpty() && data.isEmpty(); }
}
