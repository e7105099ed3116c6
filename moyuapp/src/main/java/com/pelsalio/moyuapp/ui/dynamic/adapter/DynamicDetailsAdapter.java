/*
 * Feeds a RecyclerView with one moment followed by its comments. The base adapter's mDatas holds
 * only the comments, so getItemCount adds one and comment rows read index position - 1. The head
 * row is built in code and reuses the comment layout's view ids, so lookups by id work the same in
 * both row kinds. It stays hidden until setDynamicListBean supplies the moment. Taps go to the
 * ItemClickListener set by setOnItemClickLis, except avatar taps, which open the user's detail
 * screen directly.
 */
package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.dynamic.CommentListBean;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.view.RoundTextView;

/**
 * Moment detail list: row 0 is the moment (author, text, like/comment/follow buttons), the rest its comments.
 * Button taps go to the ItemClickListener with the tapped view (ids tv_zan, tv_pinglun, tv_attention, iv_head).
 */
public class DynamicDetailsAdapter extends BaseRecyclerMoreAdapter<CommentListBean.ListEntity> {
    /**
     * onHeadClick gets the tapped head button and the moment; onItemClick gets the tapped comment
     * view and its comment.
     */
    public interface ItemClickListener {
        void onHeadClick(View itemView, DynamicListBean.ListBean dynamic);

        void onItemClick(View itemView, CommentListBean.ListEntity itemData);
    }

    /**
     * Row 0 is always the head; every other position is a comment.
     */
    private static final int TYPE_HEAD = 0, TYPE_COMMENT = 1;
    /**
     * The moment shown in the head row. It stays null until it is set, and the head is hidden
     * while it is null.
     */
    private DynamicListBean.ListBean dynamic;
    private ItemClickListener listener;

    public DynamicDetailsAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickLis(ItemClickListener listener) {
        this.listener = listener;
    }

    public DynamicListBean.ListBean getDynamicListBean() {
        return dynamic;
    }

    public void setDynamicListBean(DynamicListBean.ListBean bean) {
        dynamic = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the head, so an empty comment list still yields one row.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_COMMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_COMMENT)
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false)) { };
        // density is cut to an int, so on a 2.75 screen dp values scale by 2: 16 dp of padding
        // becomes 32 px.
        int d = (int) mContext.getResources().getDisplayMetrics().density;
        LinearLayout head = new LinearLayout(mContext);
        head.setOrientation(LinearLayout.VERTICAL);
        head.setPadding(16 * d, 12 * d, 16 * d, 12 * d);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the content.
        head.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        LinearLayout top = new LinearLayout(mContext);
        ImageView avatar = new ImageView(mContext);
        // These ids match the ones looked up in onBindViewHolder; tv_attention exists only in the
        // head.
        avatar.setId(R.id.iv_head);
        top.addView(avatar, new LinearLayout.LayoutParams(44 * d, 44 * d));
        top.addView(text(R.id.tv_name), new LinearLayout.LayoutParams(0, -2, 1));
        RoundTextView attention = new RoundTextView(mContext);
        attention.setId(R.id.tv_attention);
        top.addView(attention);
        head.addView(top);
        head.addView(text(R.id.tv_content));
        head.addView(text(R.id.tv_time));
        LinearLayout bar = new LinearLayout(mContext);
        bar.addView(text(R.id.tv_zan), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(text(R.id.tv_pinglun), new LinearLayout.LayoutParams(0, -2, 1));
        head.addView(bar);
        return new RecyclerView.ViewHolder(head) { };
    }

    /**
     * Builds a dark-grey TextView with the given id and 4 dp by 8 dp padding, using the same
     * truncated density.
     */
    private TextView text(int id) {
        TextView tv = new TextView(mContext);
        tv.setId(id);
        tv.setTextColor(Color.parseColor("#333333"));
        int d = (int) mContext.getResources().getDisplayMetrics().density;
        tv.setPadding(8 * d, 4 * d, 8 * d, 4 * d);
        return tv;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        if (position == 0) {
            // A head bound before the moment arrives is hidden rather than shown empty, and
            // setDynamicListBean rebinds it.
            v.setVisibility(dynamic == null ? View.GONE : View.VISIBLE);
            if (dynamic == null) return;
            ImageLoadeUtils.loadImage(dynamic.getAvatar(), (ImageView) v.findViewById(R.id.iv_head));
            ((TextView) v.findViewById(R.id.tv_name)).setText(dynamic.getNick_name());
            ((TextView) v.findViewById(R.id.tv_content)).setText(dynamic.getWords());
            ((TextView) v.findViewById(R.id.tv_time)).setText(dynamic.getPub_time());
            ((TextView) v.findViewById(R.id.tv_zan)).setText(dynamic.getLike_num() > 0 ? String.valueOf(dynamic.getLike_num()) : "点赞");
            ((TextView) v.findViewById(R.id.tv_pinglun)).setText(dynamic.getComment_num() > 0 ? String.valueOf(dynamic.getComment_num()) : "评论");
            ((TextView) v.findViewById(R.id.tv_attention)).setText(dynamic.getIs_followed() == 1 ? "已关注" : "+关注");
            // The like, comment and follow buttons share one listener. The receiver tells them
            // apart by the view's id and gets the current moment; with no listener set, taps do
            // nothing.
            View.OnClickListener head = view -> { if (listener != null) listener.onHeadClick(view, dynamic); };
            v.findViewById(R.id.tv_zan).setOnClickListener(head);
            v.findViewById(R.id.tv_pinglun).setOnClickListener(head);
            v.findViewById(R.id.tv_attention).setOnClickListener(head);
            // Avatar taps bypass the listener and open the author's profile.
            v.findViewById(R.id.iv_head).setOnClickListener(view -> UserDetailNewActivity.toActivity(mContext, dynamic.getUser_id()));
            return;
        }
        // Comments are offset by the head, so position 1 reads mDatas index 0.
        CommentListBean.ListEntity c = mDatas.get(position - 1);
        ImageLoadeUtils.loadImage(c.getAvatar(), (ImageView) v.findViewById(R.id.iv_head));
        ((TextView) v.findViewById(R.id.tv_name)).setText(c.getNickname());
        ((TextView) v.findViewById(R.id.tv_content)).setText(c.getContent());
        ((TextView) v.findViewById(R.id.tv_time)).setText(c.getComment_time());
        ((TextView) v.findViewById(R.id.tv_zan)).setText(c.getLike_num() > 0 ? String.valueOf(c.getLike_num()) : "点赞");
        // Both the whole row and its like button report to onItemClick with the same comment,
        // passing the tapped view.
        View.OnClickListener item = view -> { if (listener != null) listener.onItemClick(view, c); };
        v.setOnClickListener(item);
        v.findViewById(R.id.tv_zan).setOnClickListener(item);
        v.findViewById(R.id.iv_head).setOnClickListener(view -> UserDetailNewActivity.toActivity(mContext, c.getUser_id()));
    }
}
