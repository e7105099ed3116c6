/*
 * Holds the settings for an automatic message: a voice clip reference with its duration, a text
 * message, and a list of text strings.
 */
package com.pelsalio.moyuapp.bean.message;

import java.util.List;

public class AutoVoiceTextBean {

    private String auto_msg_voice;
    private String auto_voice_duration;
    private String auto_msg_text;
    private List<String> voice_text;

    public String getAuto_msg_text() {
        return auto_msg_text;
    }

    public String getAuto_msg_voice() {
        return auto_msg_voice;
    }

    /**
     * Reads auto_voice_duration and returns the string "0" when it is null, so callers can parse
     * the result as a number.
     */
    public String getDuration() {
        return auto_voice_duration == null ? "0" : auto_voice_duration;
    }

    public List<String> getVoice_text() {
        return voice_text;
    }

    public void setAuto_msg_text(String auto_msg_text) {
        this.auto_msg_text = auto_msg_text;
    }

    public void setAuto_msg_voice(String auto_msg_voice) {
        this.auto_msg_voice = auto_msg_voice;
    }

    /**
     * Writes to auto_voice_duration, even though the accessor names say only "duration".
     */
    public void setDuration(String duration) {
        this.auto_voice_duration = duration;
    }

    public void setVoice_text(List<String> voice_text) {
        this.voice_text = voice_text;
    }
}
