package com.peldazo.diaoyu.bean;

/**
 * EventBus: a video changed ("refresh" comment, "zan" like, "gz" follow where videoId holds a memberId).
 */
public class RefreshEvent {
    private final String flag;
    private final String videoId;
    private final int num;
    private final int status;

    public RefreshEvent(String flag, String videoId, int num, int status) {
        this.flag = flag;
        this.videoId = videoId;
        this.num = num;
        this.status = status;
    }

    public String getFlag() {
        return flag;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }
}
