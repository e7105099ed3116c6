/*
 * Shows RongIM messages as notice cards. Every card shows the sent time. If the message content is
 * an OfficialMessageBean, the card shows its title, text, an optional picture and an optional link
 * that opens CommonWebViewActivity. Any other content gets a fixed title and the message summary
 * from IMUtil.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.message.OfficialMessageBean;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.IMUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

import io.rong.imlib.model.Message;

/** Official/notice messages as cards: time, title, picture, text and a link opening its web page; other content shows its summary. */
public class OfficialPushAdapter extends BaseRecyclerMoreAdapter<Message> {

    public OfficialPushAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_official_push, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Message message = mDatas.get(position);
        View v = holder.itemView;
        TextView title = v.findViewById(R.id.tv_title), text = v.findViewById(R.id.tv_text), jump = v.findViewById(R.id.tv_jump);
        // Views are looked up on every bind because the plain holder keeps no references.
        ImageView pic = v.findViewById(R.id.iv_pic);
        ((TextView) v.findViewById(R.id.tv_time)).setText(IMUtil.getDate(message.getSentTime()));
        // Holders are reused, so the picture and link are hidden first and only turned back on
        // below; otherwise a card without them would keep the previous card's.
        pic.setVisibility(View.GONE);
        jump.setVisibility(View.GONE);
        // Any other content type stops here, so the picture and link stay hidden.
        if (!(message.getContent() instanceof OfficialMessageBean)) {
            title.setText("系统消息");
            text.setText(IMUtil.getMsgSummary(message, false, false));
            return;
        }
        OfficialMessageBean bean = (OfficialMessageBean) message.getContent();
        // A null title or text shows as empty.
        title.setText(bean.getTitle() == null ? "" : bean.getTitle());
        text.setText(bean.getText() == null ? "" : bean.getText());
        if (!TextUtils.isEmpty(bean.getPic())) {
            pic.setVisibility(View.VISIBLE);
            // The picture shows only for a non-empty URL; an empty or null pic leaves the view
            // hidden.
            ImageLoadeUtils.loadImage(mContext, bean.getPic(), pic);
        }
        OfficialMessageBean.JumpInfo info = bean.getJump_info();
        // The link shows only when jump_info exists and its jump_link is not empty; an empty
        // jump_text falls back to "查看详情 >".
        if (info != null && !TextUtils.isEmpty(info.getJump_link())) {
            jump.setVisibility(View.VISIBLE);
            jump.setText(TextUtils.isEmpty(info.getJump_text()) ? "查看详情 >" : info.getJump_text());
            jump.setOnClickListener(x -> {
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                // The web screen gets the card's title and the link URL as extras.
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("url", info.getJump_link());
                mContext.startActivity(intent);
            });
        }
    }
}
