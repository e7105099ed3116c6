/*
 * Binds a list of MsgTopBean rows, each with avatar, name and an unread badge. A tap on a row
 * opens ChatActivity for that row's target id. The badge text is shortened for large counts, and
 * the click listener is set again on every bind so it matches the row's current bean.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.message.MsgTopBean;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/** Other conversations with unread messages, shown above a chat: avatar, name, unread count; a tap opens that chat. */
public class MsgTopAdapter extends BaseRecyclerMoreAdapter<MsgTopBean> {

    public MsgTopAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_top_user, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MsgTopBean bean = mDatas.get(position);
        // Avatar, name and badge views are looked up on every bind, since the holder stores no
        // references.
        ImageLoadeUtils.loadImage(mContext, bean.getImg(), (ImageView) holder.itemView.findViewById(R.id.iv_head));
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getName() == null ? "" : bean.getName());
        // 0 or negative gives empty text, 7 gives "7" and 150 gives "99+". The view stays visible
        // even when the text is empty.
        int n = bean.getUnReadCount();
        ((TextView) holder.itemView.findViewById(R.id.tv_unread)).setText(n <= 0 ? "" : n > 99 ? "99+" : String.valueOf(n));
        // Set again on each bind so a reused holder opens the bean now in its position, not the
        // one it showed before.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ChatActivity.class);
            // The chat screen reads the peer from the im_account extra, here the conversation's
            // target id.
            intent.putExtra("im_account", bean.getTargetId());
            mContext.startActivity(intent);
        });
    }
}
