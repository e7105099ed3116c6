package com.soldatec.livework.stats;

/**
 * Stats of one user's stream as the engine last reported them; toString() is the text shown over the video.
 */
public abstract class StatsData {
    private int uid, width, height, framerate;
    private String sendQuality, recvQuality;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    public void setSendQuality(String sendQuality) {
        this.sendQuality = sendQuality;
    }

    public void setRecvQuality(String recvQuality) {
        this.recvQuality = recvQuality;
    }

    @Override
    public String toString() {
        return width + "x" + height + " " + framerate + "fps\nQuality tx/rx: " + sendQuality + "/" + recvQuality;
    }
}
