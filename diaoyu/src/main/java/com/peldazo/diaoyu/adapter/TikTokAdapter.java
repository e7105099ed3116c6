/*
 * Holds its own copy of the feed and binds one page per video. Click handling for five child views
 * and the like button is set up once per holder and reads the holder's current position when the
 * event fires. A full bind fills the images, name, title and buy entry, then all four parts. A
 * bind with payloads redraws only the named parts, so callers change the bean in videos and then
 * notify that position with the part.
 */
package com.peldazo.diaoyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.bean.VideoListBean;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;
import com.peldazo.diaoyu.widget.TikTokView;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of the video feed. Each item view carries its ViewHolder as tag; the shared
 * player goes into mPlayerContainer. Payloads redraw one part: "1" like, "2" comment count,
 * "3" follow, "4" share count.
 */
public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.ViewHolder> {
    /**
     * A new list built from the one passed in, so later changes to the caller's list are not seen
     * here; feed edits must go through this list, followed by a notify call.
     */
    public final List<VideoListBean.VideoList> videos;
    private final Context mContext;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnLikedListener mOnLikedListener;

    public interface OnItemChildClickListener {
        void onItemChildClick(TikTokAdapter adapter, View view, int position);
    }

    public interface OnLikedListener {
        void liked(LikeButton v, int pos);

        void unLiked(LikeButton v, int pos);
    }

    public TikTokAdapter(Context context, List<VideoListBean.VideoList> videos) {
        mContext = context;
        this.videos = videos == null ? new ArrayList<>() : new ArrayList<>(videos);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnLikedListener(OnLikedListener listener) {
        mOnLikedListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tiktok_page, parent, false));
        // One listener is shared by all five child views. The position is looked up at click time
        // because the holder is rebound to other items. NO_POSITION (item removed or not laid out
        // yet) drops the click.
        View.OnClickListener click = v -> {
            int pos = holder.getAdapterPosition();
            if (mOnItemChildClickListener != null && pos != RecyclerView.NO_POSITION) mOnItemChildClickListener.onItemChildClick(this, v, pos);
        };
        for (int id : new int[]{R.id.ll_comment, R.id.iv_headPic, R.id.ll_forward, R.id.iv_status, R.id.ll_buy}) {
            holder.itemView.findViewById(id).setOnClickListener(click);
        }
        holder.mLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                int pos = holder.getAdapterPosition();
                if (mOnLikedListener != null && pos != RecyclerView.NO_POSITION) mOnLikedListener.liked(likeButton, pos);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                int pos = holder.getAdapterPosition();
                if (mOnLikedListener != null && pos != RecyclerView.NO_POSITION) mOnLikedListener.unLiked(likeButton, pos);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoListBean.VideoList item = videos.get(position);
        GlideLoad.getInstance().glideLoad(mContext, GeneralUtil.getImagePath(item.video_img), holder.mTikTokView.getCover(), 1);
        GlideLoad.getInstance().glideLoad(mContext, GeneralUtil.getImagePath(item.image_head), holder.mHead, 2);
        holder.mName.setText(TextUtils.isEmpty(item.nickName) ? "" : "@" + item.nickName);
        holder.mTitle.setText(item.video_title);
        // The buy entry shows only when productId names a product: empty or "0" hides it, while
        // "12" shows it.
        holder.mBuy.setVisibility(TextUtils.isEmpty(item.productId) || "0".equals(item.productId) ? View.GONE : View.VISIBLE);
        // Reuses the partial redraw for the counters and follow state, so full and payload binds
        // cannot drift apart.
        for (String part : new String[]{"1", "2", "3", "4"}) bindPart(holder, item, part);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView passes an empty payload list for a plain notify, so that case must fall
        // back to the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Each payload goes through String.valueOf, so "1" and the Integer 1 redraw the same part;
        // unknown values match no case and change nothing.
        for (Object part : payloads) bindPart(holder, videos.get(position), String.valueOf(part));
    }

    private void bindPart(ViewHolder holder, VideoListBean.VideoList item, String part) {
        switch (part) {
            case "1":
                holder.mLike.setLiked(item.is_good == 1);
                holder.mLikeNum.setText(String.valueOf(item.goods));
                break;
            case "2":
                holder.mCommentNum.setText(String.valueOf(item.comment));
                break;
            case "3":
                // The follow button hides once the viewer follows the author (is_focus 1) and
                // shows for any other value.
                holder.mStatus.setVisibility(item.is_focus == 1 ? View.GONE : View.VISIBLE);
                break;
            case "4":
                holder.mShareNum.setText(String.valueOf(item.share_count));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        LikeButton mLike;
        ImageView mHead;
        TextView mName, mTitle, mLikeNum, mCommentNum, mShareNum;
        View mStatus, mBuy;

        /**
         * Lookups run once per inflated page; an id missing from item_tiktok_page leaves its field
         * null and the first bind throws.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_view);
            mPlayerContainer = itemView.findViewById(R.id.container);
            mLike = itemView.findViewById(R.id.like_button);
            mHead = itemView.findViewById(R.id.iv_headPic);
            mName = itemView.findViewById(R.id.tv_nickname);
            mTitle = itemView.findViewById(R.id.tv_title);
            mLikeNum = itemView.findViewById(R.id.tv_like_num);
            mCommentNum = itemView.findViewById(R.id.tv_comment_num);
            mShareNum = itemView.findViewById(R.id.tv_share_num);
            mStatus = itemView.findViewById(R.id.iv_status);
            mBuy = itemView.findViewById(R.id.ll_buy);
            itemView.setTag(this);
        }
    }
}
