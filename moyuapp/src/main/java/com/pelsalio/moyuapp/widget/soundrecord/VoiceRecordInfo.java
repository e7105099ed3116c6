package com.pelsalio.moyuapp.widget.soundrecord;

/** A finished voice recording: file path, length in seconds, when it was made. */
public class VoiceRecordInfo {
    private final String path;
    private final int duration;
    private final long time;

    public VoiceRecordInfo(String path, int duration, long time) {
        this.path = path;
        this.duration = duration;
        this.time = time;
    }

    public String getPath() { return path; }

    public int getDuration() { return duration; }

    public long getTime() { return time; }
}
