/*
 * Shows a SystemIdentifyBean message as a tip-only chat row and builds such a message for private
 * sending. showMessage resets the holder and skips revoked messages and those without ext info.
 * Otherwise it adds the view from setLayoutView to the bubble returned by getBubbleView(holder,
 * 5).
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;

public class SystemIdentifyMessage extends Message {

    private SystemIdentifyBean mMyCustomBean;

    public SystemIdentifyMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (SystemIdentifyBean) message.getContent();
    }

    /**
     * 加载布局
     *
     * @param context         上下文
     */
    private View setLayoutView(Context context, SystemIdentifyBean.ExtInfo extInfo) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_system_identity_view, null);
        TextView tv_tip = inflate.findViewById(R.id.tv_tip);
        // An empty or missing sys_tip leaves the layout's own tv_tip text.
        if (extInfo != null && !TextUtils.isEmpty(extInfo.getSys_tip())) {
            tv_tip.setText(extInfo.getSys_tip());
        }
        return inflate;
    }

    public SystemIdentifyBean getCustomBean() {
        return mMyCustomBean;
    }

    @Override
    public void save() {}

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) return;
        //获取扩展信息
        SystemIdentifyBean.ExtInfo extInfo = mMyCustomBean.getExtInfo();
        if (extInfo == null) return;
        Logger.d("extInfo = " + new Gson().toJson(extInfo));
        View view = setLayoutView(context, extInfo);
        // -1 is MATCH_PARENT, so the row fills the bubble in both directions.
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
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
    public SystemIdentifyMessage(SystemIdentifyBean bean, String target) {
        // Used for sending. The bean is wrapped in a PRIVATE SDK message addressed to target.
        mMyCustomBean = bean;
        //将自定义消息设置给 rong cloud SDK 中的消息实体
        message = io.rong.imlib.model.Message.obtain(target, Conversation.ConversationType.PRIVATE, mMyCustomBean);
    }
}
