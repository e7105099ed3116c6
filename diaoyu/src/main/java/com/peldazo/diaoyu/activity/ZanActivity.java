/*
 * Shows the Message/zanList response through JsonListActivity. Each row takes its image from
 * image_head and its text from nickName, video_title and create_time.
 */
package com.peldazo.diaoyu.activity;

/**
 * Likes others gave the member's videos.
 */
public class ZanActivity extends JsonListActivity {
    @Override
    protected String provideTitle() {
        return "赞";
    }

    @Override
    protected String action() {
        return "Message/zanList";
    }

    @Override
    protected RowAdapter provideRows() {
        return new RowAdapter("image_head", "nickName", "video_title", "create_time");
    }
}
