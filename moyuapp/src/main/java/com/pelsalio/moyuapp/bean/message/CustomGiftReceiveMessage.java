/*
 * Wraps a CustomGiftReceiveBean as a chat list item and draws it as a gift card in a message
 * bubble. It is created either from a received io.rong message, whose content is cast to
 * CustomGiftReceiveBean, or from a bean and a user id, which builds an outgoing
 * private-conversation message.
 */
package com.pelsalio.moyuapp.bean.message;

import android.text.TextUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;

public class CustomGiftReceiveMessage extends Message {


    private CustomGiftReceiveBean mMyCustomBean;

    /**
     * The message content must be a CustomGiftReceiveBean, or the cast throws ClassCastException.
     */
    public CustomGiftReceiveMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (CustomGiftReceiveBean) message.getContent();
    }

    public CustomGiftReceiveBean getmMyCustomBean() {
        return mMyCustomBean;
    }

    public CustomGiftReceiveMessage(CustomGiftReceiveBean mMyCustomBean, String userId) {
        this.mMyCustomBean = mMyCustomBean;
        // Message.obtain addresses the private conversation with userId and carries the bean as
        // its content.
        this.message = io.rong.imlib.model.Message.obtain(userId, Conversation.ConversationType.PRIVATE,
                mMyCustomBean);

    }

    /**
     * Resets the recycled holder and returns early for a revoked message. A null ext_info also
     * returns before anything is added to the bubble.
     */
    @Override
    public void showMessage(final ChatAdapter.ChatViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_custom_gift_receive, null);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        TextView tv_gift_name = view.findViewById(R.id.tv_gift_name);
        TextView tv_gift_price = view.findViewById(R.id.tv_gift_price);

        CustomGiftReceiveBean.CustomGift ext_info = mMyCustomBean.getExt_info();
        if (ext_info == null) {
            return;
        }

        String gift_icon = ext_info.getGift_icon();
        // Backslashes are stripped only in the logged text; loadImage gets the original icon
        // string.
        Logger.d("showMessage:  "+gift_icon.replace("\\",""));
        ImageLoadeUtils.loadImage(gift_icon, ivImg);
        // Name and count are joined with x: a name Rose and a count 2 give Rosex2.
        tv_gift_name.setText(ext_info.getGift_name() + "x" + ext_info.getGift_num());
        // The state the server's commands set (已领取 / 已过期) follows the gift.
        if (!TextUtils.isEmpty(ext_info.getGift_status_text())) tv_gift_name.append("  " + ext_info.getGift_status_text());

        // Only the exact string 0 hides the price. A coin value of 5 shows 5金币, and an empty
        // gift_coin shows 金币 alone.
        if ("0".equals(ext_info.getGift_coin())) {
            tv_gift_price.setVisibility(View.GONE);
        } else {
            tv_gift_price.setVisibility(View.VISIBLE);
            tv_gift_price.setText(ext_info.getGift_coin() + "金币");
        }

        // The left avatar is hidden for this card, and unlike CustomGiftMessage, showStatus is not
        // called after the card is added.
        holder.iv_head_lelf.setVisibility(View.GONE);
        getBubbleView(holder, 5).addView(view);

    }


    @Override
    public String getSummary() {
        return "打招呼礼物";
    }

    @Override
    public void save() {

    }

}
