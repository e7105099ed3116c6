/*
 * Wraps a CustomGiftBean as a chat list item and draws it as a gift card inside a message bubble.
 * It is built in one of two ways: from a received io.rong message, whose content is cast to
 * CustomGiftBean, or from a bean and a user id, which creates an outgoing private-conversation
 * message.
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

public class CustomGiftMessage extends Message {


    private CustomGiftBean mMyCustomBean;

    /**
     * The content must be a CustomGiftBean; any other content type makes this cast throw
     * ClassCastException.
     */
    public CustomGiftMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (CustomGiftBean) message.getContent();
    }

    public CustomGiftBean getmMyCustomBean() {
        return mMyCustomBean;
    }

    public CustomGiftMessage(CustomGiftBean mMyCustomBean,String userId) {
        this.mMyCustomBean = mMyCustomBean;
        // Message.obtain targets the private conversation with userId and carries the bean as its
        // content.
        this.message = io.rong.imlib.model.Message.obtain(userId, Conversation.ConversationType.PRIVATE,
                mMyCustomBean);

    }

    /**
     * Clears the recycled holder first and stops early for a revoked message. When ext_info is
     * null, the method returns after inflating the layout, so no card is added to the bubble and
     * showStatus is not called.
     */
    @Override
    public void showMessage(final ChatAdapter.ChatViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_custom_gift, null);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        TextView tv_gift_name = view.findViewById(R.id.tv_gift_name);
        TextView tv_gift_price = view.findViewById(R.id.tv_gift_price);

        CustomGiftBean.CustomGift ext_info = mMyCustomBean.getExt_info();
        if (ext_info == null) {
            return;
        }

        String gift_icon = ext_info.getGift_icon();
        // The backslash removal applies only to the log text; loadImage receives the icon string
        // unchanged.
        Logger.d("Message", "showMessage:  "+gift_icon.replace("\\",""));
        ImageLoadeUtils.loadImage(gift_icon, ivImg);
        // Name and count are joined with x, so a name Rose and a count 3 give Rosex3.
        tv_gift_name.setText(ext_info.getGift_name() + "x" + ext_info.getGift_num());
        // The state the server's commands set (已领取 / 已过期) follows the gift.
        if (!TextUtils.isEmpty(ext_info.getGift_status_text())) tv_gift_name.append("  " + ext_info.getGift_status_text());

        // Only the exact string 0 hides the price. A coin value of 20 shows 20金币, and an empty
        // gift_coin, as from a missing key, shows just 金币.
        if ("0".equals(ext_info.getGift_coin())) {
            tv_gift_price.setVisibility(View.GONE);
        } else {
            tv_gift_price.setVisibility(View.VISIBLE);
            tv_gift_price.setText(ext_info.getGift_coin() + "金币");
        }

        getBubbleView(holder, 2).addView(view);
        showStatus(holder);

    }


    @Override
    public String getSummary() {
        return "打招呼礼物";
    }

    @Override
    public void save() {

    }

}
