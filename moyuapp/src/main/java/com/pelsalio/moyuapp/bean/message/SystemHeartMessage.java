/*
 * Draws a SystemHeartBean message as a chat card with a level text, a level icon, a tip and two
 * buttons, and builds such a message for sending to a private conversation. showMessage resets the
 * holder and returns on revoked messages or missing ext info. Otherwise it inflates the card
 * through setLayoutView and adds it to the bubble from getBubbleView(holder, 5). The buttons only
 * post MessageEventBus events that carry the wrapped SDK message, and close_type decides which
 * event names they post. A non-empty close_type also posts REFRESH_QMD_EVENT each time the card is
 * inflated.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

public class SystemHeartMessage extends Message {

    private SystemHeartBean mMyCustomBean;

    public SystemHeartMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (SystemHeartBean) message.getContent();
    }

    /**
     * 加载布局
     *
     * @param context         上下文
     */
    private View setLayoutView(Context context, SystemHeartBean.ExtInfo extInfo) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_system_heart_view, null);
        SuperTextView stvvoicecall = inflate.findViewById(R.id.stvvoicecall);
        SuperTextView stvvideocall = inflate.findViewById(R.id.stvvideocall);
        TextView tv_tip = inflate.findViewById(R.id.tv_tip);
        TextView tv_level = inflate.findViewById(R.id.tv_level);
        ImageView iv_level = inflate.findViewById(R.id.iv_level);
        // 0 selects call buttons and 1 selects media buttons. It stays 0 when close_type is empty,
        // so the buttons then post call events while keeping the layout's own labels.
        int finalType = 0;
        if (extInfo != null) {
            if (!TextUtils.isEmpty(extInfo.getClose_level())) {
                tv_level.setText(extInfo.getClose_level());
            }
            if (!TextUtils.isEmpty(extInfo.getClose_tip())) {
                tv_tip.setText(extInfo.getClose_tip());
            }
            if (!TextUtils.isEmpty(extInfo.getIcon())) {
                // The icon loads only for a non-empty value. Otherwise iv_level keeps its layout
                // image.
                ImageLoadeUtils.loadImage(context, extInfo.getIcon(), iv_level);
            }
            // Example: close_type "0" sets the labels 邀请语音/邀请视频 and finalType 0, while "2" sets
            // 发送视频/发送图片 and finalType 1. Either way REFRESH_QMD_EVENT is posted once for each
            // setLayoutView call, including every re-render of the same message.
            if (!TextUtils.isEmpty(extInfo.getClose_type())) {
                // "0" 时按钮发起通话，否则发送图片或视频
                if ("0".equals(extInfo.getClose_type())) {
                    stvvoicecall.setText("邀请语音");
                    stvvideocall.setText("邀请视频");
                    finalType = 0;
                } else {
                    stvvoicecall.setText("发送视频");
                    stvvideocall.setText("发送图片");
                    finalType = 1;
                }
                //通知刷新
                EventBus.getDefault().post(new MessageEventBus("REFRESH_QMD_EVENT", message));
            }
        }
        // The anonymous listeners need an effectively final copy, because finalType is reassigned
        // above.
        int finalType1 = finalType;
        // Example: with finalType1 0 this posts PLAY_VIOCE_CALL. With 1 it posts
        // SEND_IMAGE_OR_VIDEO, the same event the other button posts in that mode.
        stvvoicecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalType1 == 0) {
                    EventBus.getDefault().post(new MessageEventBus("PLAY_VIOCE_CALL", message));
                } else {
                    EventBus.getDefault().post(new MessageEventBus("SEND_IMAGE_OR_VIDEO", message));
                }
            }
        });

        // In call mode this posts PLAY_VIDEO_CALL. In media mode it posts SEND_IMAGE_OR_VIDEO.
        stvvideocall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalType1 == 0) {
                    EventBus.getDefault().post(new MessageEventBus("PLAY_VIDEO_CALL", message));
                } else {
                    EventBus.getDefault().post(new MessageEventBus("SEND_IMAGE_OR_VIDEO", message));
                }
            }
        });
        return inflate;
    }

    public SystemHeartBean getCustomBean() {
        return mMyCustomBean;
    }

    @Override
    public void save() {}

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // The holder is reset before the revoke check, so a revoked message gets no card.
        clearView(holder);
        if (checkRevoke(holder)) return;
        //获取扩展信息
        SystemHeartBean.ExtInfo extInfo = mMyCustomBean.getExtInfo();
        if (extInfo == null) return;
        Logger.d("extInfo = " + new Gson().toJson(extInfo));
        View view = setLayoutView(context, extInfo);
        // -1 is MATCH_PARENT in both directions. CENTER_HORIZONTAL centres the card inside its
        // RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(layoutParams);
        if (view != null) {
            getBubbleView(holder, 5).addView(view);
        }
    }

    @Override
    public String getSummary() {
        /* 会话列表中显示的最后一条消息摘要 */
        return "系统消息";
    }

    /**
     * 将自定义消息的属性组装成消息，用于发送给服务器
     *
     * @param bean   消息实体
     * @param target 目标 id
     */
    public SystemHeartMessage(SystemHeartBean bean, String target) {
        // Used for sending. The bean is wrapped in a PRIVATE SDK message addressed to target.
        mMyCustomBean = bean;
        //将自定义消息设置给 rong cloud SDK 中的消息实体
        message = io.rong.imlib.model.Message.obtain(target, Conversation.ConversationType.PRIVATE, mMyCustomBean);
    }
}
