package com.peldazo.diaoyu.bean;

/**
 * Video/getvideowater: where the watermarked copy of a video can be downloaded.
 */
public class DownloadBean {
    public int code;
    public Download data;

    public static class Download {
        public String video_path;
    }
}
