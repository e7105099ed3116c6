/*
 * Wraps an instant-messaging message whose content is a CustomVideoHintBean and draws it as a
 * call-status row in the chat list. Both constructors set the underlying message and the cached
 * bean together, so getType and showMessage read the bean without casting again. showMessage
 * clears the recycled holder, inflates a fresh layout, picks the icon side from isSelf, fills it
 * from ext_info, and appends it to bubble 0 before showStatus.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

import io.rong.imlib.model.Conversation;

public class CustomVideoHintMessage extends Message {


    private CustomVideoHintBean mMyCustomBean;

    /**
     * Returns the bean's msg_type, or 0 when no bean is held, so callers can switch on the result
     * without checking for null.
     */
    public int getType() {
        if (mMyCustomBean != null) {
            return mMyCustomBean.getMsg_type();
        } else {
            return 0;
        }
    }

    /**
     * Used for received or stored messages; the cast throws ClassCastException if the content is
     * of any other type, so only hint-bean messages may be routed here.
     */
    public CustomVideoHintMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (CustomVideoHintBean) message.getContent();
    }

    /**
     * Used for outgoing hints: builds a private-conversation message addressed to targetId around
     * the bean.
     */
    public CustomVideoHintMessage(CustomVideoHintBean message, String targetId) {
        this.mMyCustomBean = message;
        this.message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);
    }

    public CustomVideoHintBean getmMyCustomBean() {
        return mMyCustomBean;
    }

    @Override
    public void save() {
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        // The holder is recycled, so views left by whichever message type last used it are removed
        // before the new view is added.
        clearCustomView(viewHolder);
        clearView(viewHolder);
        clearCustomTextView(viewHolder);
        // Inflated without a parent, so the view joins the list only through the addView call at
        // the end.
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());
        View view = inflater.inflate(R.layout.item_video_state, null);
        ImageView iv_logo_lelf = view.findViewById(R.id.iv_logo_lelf);
        ImageView iv_logo_right = view.findViewById(R.id.iv_logo_right);
        TextView tv_title = view.findViewById(R.id.tv_title);

        // Own messages show the right-hand icon with light title text; other messages show the
        // left-hand icon with dark text.
        if (isSelf()) {
            iv_logo_lelf.setVisibility(View.GONE);
            iv_logo_right.setVisibility(View.VISIBLE);
            tv_title.setTextColor(Color.parseColor("#ffffff"));
        } else {
            iv_logo_lelf.setVisibility(View.VISIBLE);
            iv_logo_right.setVisibility(View.GONE);
            tv_title.setTextColor(Color.parseColor("#222222"));
        }

        // Without ext_info the inflated view is never added and showStatus is skipped, so the row
        // keeps only the cleared holder.
        if (mMyCustomBean.getExt_info() == null) {
            return;
        }

        if (mMyCustomBean.getExt_info().getConnect_status() == 0) {
            iv_logo_lelf.setImageResource(R.mipmap.im_video_gray);
            iv_logo_right.setImageResource(R.mipmap.im_video);
        } else if (mMyCustomBean.getExt_info().getConnect_status() == 1) {//接受
            iv_logo_lelf.setImageResource(R.mipmap.im_video_gray);
            iv_logo_right.setImageResource(R.mipmap.im_video);
        } else if (mMyCustomBean.getExt_info().getConnect_status() == 2) {//拒绝
            iv_logo_lelf.setImageResource(R.mipmap.im_video_gray);
            iv_logo_right.setImageResource(R.mipmap.im_video);
        } else if (mMyCustomBean.getExt_info().getConnect_status() == 3) {//取消
            iv_logo_lelf.setImageResource(R.mipmap.im_video_gray);
            iv_logo_right.setImageResource(R.mipmap.im_video);
        } else if (mMyCustomBean.getExt_info().getConnect_status() == 4) {//挂断
            iv_logo_lelf.setImageResource(R.mipmap.im_video_gray);
            iv_logo_right.setImageResource(R.mipmap.im_video);
        }else {
            iv_logo_lelf.setImageResource(R.mipmap.im_video_gray);
            iv_logo_right.setImageResource(R.mipmap.im_video);
        }

        // An empty or null content string leaves the title text the layout defines.
        if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getContent()))
            tv_title.setText(mMyCustomBean.getExt_info().getContent());
        getBubbleView(viewHolder, 0).addView(view);
        showStatus(viewHolder);
    }

    /**
     * Returns a fixed label that does not depend on the bean's content or status.
     */
    @Override
    public String getSummary() {
        return "[视频通话]";
    }

}
