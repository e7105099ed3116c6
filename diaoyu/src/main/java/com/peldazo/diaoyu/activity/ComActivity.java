/*
 * Shows each row's image_head, nickName, content and create_time; tapping a row does nothing
 * because onRow is not overridden.
 */
package com.peldazo.diaoyu.activity;

/**
 * Comments others left on the member's videos.
 */
public class ComActivity extends JsonListActivity {
    @Override
    protected String provideTitle() {
        return "评论";
    }

    @Override
    protected String action() {
        return "Message/commentList";
    }

    @Override
    protected RowAdapter provideRows() {
        return new RowAdapter("image_head", "nickName", "content", "create_time");
    }
}
