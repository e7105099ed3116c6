/*
 * Wraps a Rong IM private message whose content is an SvgaMessage and renders it as a gift card in
 * the chat list. The shown gift data is not read from the content. It is rebuilt from the
 * message's expansion map: the map is serialised with fastjson and parsed into HSvgaBean with
 * Gson. The title, button label, description text and colour change depending on whether the
 * current IM account sent the message. The button posts the message on the default EventBus so
 * another component can open the gift popup.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.gift.HSvgaBean;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;

import com.alibaba.fastjson.JSON;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

public class CustomSVGAMessage extends Message {
    private SvgaMessage mMyCustomBean;

    /**
     * 解析
     *
     * @param msg 消息对象
     */
    public CustomSVGAMessage(io.rong.imlib.model.Message msg) {
        this.message = msg;
        // The cast assumes the received content is an SvgaMessage.
        this.mMyCustomBean = (SvgaMessage) message.getContent();
    }

    /**
     * 发消息
     *
     * @param content 文件bean
     */

    public CustomSVGAMessage(SvgaMessage content, String targetId) {
        this.mMyCustomBean = content;
        // Builds a private-conversation message to targetId that carries the bean as content.
        message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, mMyCustomBean);
    }

    /**
     * @param holder 消息结构体
     * @param c      上下文
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context c) {

        // Clears the reused holder's old bubble content. A revoked message is handled by
        // checkRevoke and rendering stops.
        clearView(holder);

        if (checkRevoke(holder)) return;

        View v = LayoutInflater.from(c).inflate(R.layout.item_message_custom_svga_gift, null);
        ImageView iv = v.findViewById(R.id.iv_img);
        TextView title = v.findViewById(R.id.tv_title);
        SuperTextView stv_send_gift = v.findViewById(R.id.stvsegt);
        TextView tv_gift_name = v.findViewById(R.id.tv_gift_name);
        TextView tv_desc = v.findViewById(R.id.tv_desc_gsvga);
        // The returned value is discarded and plays no part in what is shown.
        mMyCustomBean.getExt_info();

        HSvgaBean data = new Gson().fromJson(JSON.toJSONString(message.getExpansion()), HSvgaBean.class);
        // If parsing yields null, the method returns after clearView, so no bubble or status is
        // added for this row.
        if (data == null) return;

        stv_send_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the "SHOW_GIFTS_POP_EVENT" key with this message as payload; whatever
                // subscribes to it decides what popup to show.
                EventBus.getDefault().post(new MessageEventBus("SHOW_GIFTS_POP_EVENT", message));
            }
        });

        // The icon URL is formed by plain concatenation of host and icon path, with no separator
        // added.
        ImageLoadeUtils.loadImage(data.getImage_host() + data.getIcon(), iv);

        // getImAccount() must be non-null here. A match means the current user sent the gift.
        if (Shareds.getInstance().getImAccount().equals(message.getSenderUserId())) {//送给对方

            title.setText("送出礼物");
            stv_send_gift.setText("继续赠送");

            // A count of 0 or 1 is both shown as x1. Larger counts are appended to the name and
            // description, and the coin value appears only when positive.
            if (data.getNum() == 0 || data.getNum() == 1) {
                if (0d < data.getCoin()) {
                    tv_desc.setText("赠送" + data.getName() + "(" + data.getCoin() + "金币)");
                } else {
                    tv_desc.setText("赠送" + data.getName());
                }
                tv_gift_name.setText(data.getName() + " x1");
            } else {
                tv_gift_name.setText(data.getName() + " x" + data.getNum());
                if (0d < data.getCoin()) {
                    tv_desc.setText("赠送" + data.getName() + "(" + data.getCoin() + "金币) x" + data.getNum());
                } else {
                    tv_desc.setText("赠送" + data.getName() + " x" + data.getNum());
                }
            }
            tv_desc.setTextColor(Color.parseColor("#999999"));
        } else {
            // The received branch drops the "赠送" prefix and the parentheses around the coin value,
            // and uses a red text colour instead of grey.
            title.setText("收到礼物");
            stv_send_gift.setText("回赠礼物");

            if (data.getNum() == 0 || data.getNum() == 1) {
                if (0d < data.getCoin()) {
                    tv_desc.setText(data.getName() + data.getCoin() + "金币");
                } else {
                    tv_desc.setText(data.getName());
                }
                tv_gift_name.setText(data.getName() + " x1");
            } else {
                tv_gift_name.setText(data.getName() + " x" + data.getNum());
                if (0d < data.getCoin()) {
                    tv_desc.setText(data.getName() + data.getCoin() + "金币" + " x" + data.getNum());
                } else {
                    tv_desc.setText(data.getName() + " x" + data.getNum());
                }
            }
            tv_desc.setTextColor(Color.parseColor("#FF505F"));
        }
        // Bubble type 6 is the slot this card is placed in.
        getBubbleView(holder, 6).addView(v);
        showStatus(holder);
    }

    /**
     * @return 会话界面显示
     */
    @Override
    public String getSummary() {
        // Fixed text shown in the conversation list for every gift message of this type.
        return "打招呼礼物";
    }

    public SvgaMessage getmMyCustomBean() {
        return mMyCustomBean;
    }

    /**
     * Intentionally empty; this type persists nothing itself.
     */
    @Override
    public void save() {

    }
}
