/*
 * Holder for one remote user's received figures. toString prefixes the base text with the uid so
 * that each grid cell names its user.
 */
package com.soldatec.livework.stats;

/**
 * Stats of one remote user: received video size, frame rate and delay, and the audio network figures.
 */
public class RemoteStatsData extends StatsData {
    private int videoDelay, audioNetDelay, audioNetJitter, audioLoss;
    /**
     * Stays null until set, and then prints as "null".
     */
    private String audioQuality;

    public void setVideoDelay(int videoDelay) {
        this.videoDelay = videoDelay;
    }

    public void setAudioNetDelay(int audioNetDelay) {
        this.audioNetDelay = audioNetDelay;
    }

    public void setAudioNetJitter(int audioNetJitter) {
        this.audioNetJitter = audioNetJitter;
    }

    public void setAudioLoss(int audioLoss) {
        this.audioLoss = audioLoss;
    }

    public void setAudioQuality(String audioQuality) {
        this.audioQuality = audioQuality;
    }

    @Override
    public String toString() {
        // For uid 42 at 320x240 10fps this begins "Remote 42 320x240 10fps", followed by the
        // delay, jitter and loss lines.
        return "Remote " + getUid() + " " + super.toString()
                + "\nVideo delay: " + videoDelay + "ms"
                + "\nAudio delay/jitter: " + audioNetDelay + "ms/" + audioNetJitter + "ms"
                + "\nAudio loss: " + audioLoss + "% quality: " + audioQuality;
    }
}
