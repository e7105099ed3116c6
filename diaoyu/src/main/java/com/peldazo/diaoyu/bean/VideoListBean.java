/*
 * Holds one page of the video feed. Each entry carries the author, the media paths, the like,
 * collect and follow flags and the counters.
 */
package com.peldazo.diaoyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Video/videoList answers a list of VideoList. is_focus/is_collect/is_good: 1 yes, 2 no.
 */
public class VideoListBean {
    public List<VideoList> list;

    /**
     * Serializable, so a single entry can be handed to another screen as an extra.
     */
    public static class VideoList implements Serializable {
        public String videoId;
        public String memberId;
        public String nickName;
        public String image_head;
        public String video_title;
        public String video_path;
        public String video_img;
        public String productId;
        public int is_focus;
        public int is_collect;
        public int is_good;
        public int goods;
        public int share_count;
        public int comment;
    }
}
