/*
 * Holder for the local user's channel figures. Setters store values exactly as given, and toString
 * appends them under the base size, frame rate and quality lines, with units of ms, kbps and
 * percent.
 */
package com.soldatec.livework.stats;

/**
 * Stats of the local user: the channel totals of RtcStats plus the local video size and frame rate.
 */
public class LocalStatsData extends StatsData {
    /**
     * Every figure stays 0 until its setter runs, so text built before the first stats callback
     * shows zeros.
     */
    private int lastMileDelay, videoSendBitrate, videoRecvBitrate, audioSendBitrate, audioRecvBitrate, sendLoss, recvLoss;
    private double cpuApp, cpuTotal;

    public void setLastMileDelay(int lastMileDelay) {
        this.lastMileDelay = lastMileDelay;
    }

    public void setVideoSendBitrate(int videoSendBitrate) {
        this.videoSendBitrate = videoSendBitrate;
    }

    public void setVideoRecvBitrate(int videoRecvBitrate) {
        this.videoRecvBitrate = videoRecvBitrate;
    }

    public void setAudioSendBitrate(int audioSendBitrate) {
        this.audioSendBitrate = audioSendBitrate;
    }

    public void setAudioRecvBitrate(int audioRecvBitrate) {
        this.audioRecvBitrate = audioRecvBitrate;
    }

    public void setCpuApp(double cpuApp) {
        this.cpuApp = cpuApp;
    }

    public void setCpuTotal(double cpuTotal) {
        this.cpuTotal = cpuTotal;
    }

    public void setSendLoss(int sendLoss) {
        this.sendLoss = sendLoss;
    }

    public void setRecvLoss(int recvLoss) {
        this.recvLoss = recvLoss;
    }

    @Override
    public String toString() {
        // For example, a 640x360 15fps stream with Good/Good quality and a 20 ms delay starts
        // "Local 640x360 15fps", then "Quality tx/rx: Good/Good", then "Last mile delay: 20ms".
        // The CPU doubles print in Java's default form, such as 12.5%.
        return "Local " + super.toString()
                + "\nLast mile delay: " + lastMileDelay + "ms"
                + "\nVideo tx/rx (kbps): " + videoSendBitrate + "/" + videoRecvBitrate
                + "\nAudio tx/rx (kbps): " + audioSendBitrate + "/" + audioRecvBitrate
                + "\nCPU app/total: " + cpuApp + "%/" + cpuTotal + "%"
                + "\nLoss tx/rx: " + sendLoss + "%/" + recvLoss + "%";
    }
}
