/*
 * A pager page built entirely in code. A FrameLayout root holds a SampleCoverVideo that fills it
 * and a white caption pinned to the bottom. onBind points the reused player at the new video and
 * cover, and the player's tag and position tie the page to its place in the pager.
 */
package com.pelsalio.moyuapp.playvideo.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.bean.ShortVideoInfo;
import com.pelsalio.moyuapp.playvideo.video.SampleCoverVideo;

/** One full-screen page of the short-video pager: the player (tag "RecyclerItemNormalHolder") and the video's text. */
public class RecyclerItemNormalHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "RecyclerItemNormalHolder";
    private final SampleCoverVideo player;
    private final TextView text;

    public RecyclerItemNormalHolder(Context context) {
        super(new FrameLayout(context));
        FrameLayout root = (FrameLayout) itemView;
        // Minus one is MATCH_PARENT, so each page fills the whole pager.
        root.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        player = new SampleCoverVideo(context);
        root.addView(player, new FrameLayout.LayoutParams(-1, -1));
        text = new TextView(context);
        // 16dp converted to pixels. At density 3 this gives 48px on three sides and 192px at the
        // bottom, lifting the caption above the bottom edge.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad * 4);
        text.setTextColor(Color.WHITE);
        root.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void onBind(int position, ShortVideoInfo.ListDTO item) {
        player.setPlayTag(TAG);
        // The position is sent back by SampleCoverVideo when playback completes.
        player.setPlayPosition(position);
        // A null introduce becomes an empty title.
        player.setUp(item.video_url, true, item.introduce == null ? "" : item.introduce);
        player.loadCoverImage(item.video_cover);
        // Falls back to introduce when there is no text_content. When both are null the caption is
        // empty.
        text.setText(item.text_content != null ? item.text_content : item.introduce);
    }

    public SampleCoverVideo getPlayer() {
        return player;
    }
}
