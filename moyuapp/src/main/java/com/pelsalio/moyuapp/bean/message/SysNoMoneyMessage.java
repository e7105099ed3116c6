/*
 * Wraps a RongCloud message whose content is a SysNoMoneyBean and draws it as a chat row with a
 * tip and up to two buttons. The left button opens EveryRedPackActivity and the right one opens
 * TopUpMoneyActivity. One constructor casts the content of a received SDK message, and the other
 * builds a private-conversation SDK message around a bean for sending. Both constructors leave the
 * bean in mMyCustomBean, which showMessage reads. showMessage calls clearView and checkRevoke
 * first, then inflates the row through setLayoutView and adds it to the bubble from
 * getBubbleView(holder, 5).
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.ui.redPack.EveryRedPackActivity;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class SysNoMoneyMessage extends Message {

    /**
     * Content of the wrapped message. The first constructor casts message.getContent() into it, so
     * a message with any other content type throws ClassCastException there.
     */
    private SysNoMoneyBean mMyCustomBean;

    public SysNoMoneyMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (SysNoMoneyBean) message.getContent();
    }

    /**
     * 加载布局
     *
     * @param context         上下文
     */
    private View setLayoutView(Context context, SysNoMoneyBean.ExtInfo extInfo) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_custom_no_money_view, null);
        LinearLayout llbrview = inflate.findViewById(R.id.llbrview);
        TextView tv_tip = inflate.findViewById(R.id.tv_tip);
        SuperTextView stvleft = inflate.findViewById(R.id.stvleft);
        SuperTextView stvright = inflate.findViewById(R.id.stvright);

        // When extInfo is null, the tip keeps its layout text and both buttons keep their layout
        // visibility, but the click listeners below are still attached.
        if (extInfo != null) {
            if (!TextUtils.isEmpty(extInfo.sys_tip)) {
                tv_tip.setText(extInfo.sys_tip);
            }
            List<SysNoMoneyBean.ExtInfo.ButtonDTO> button = extInfo.button;
            // A null or empty list hides both buttons and their container llbrview, so the row
            // shows only the tip.
            if (button == null || button.size() == 0) {
                stvleft.setVisibility(View.GONE);
                stvright.setVisibility(View.GONE);
                llbrview.setVisibility(View.GONE);
            } else {
                llbrview.setVisibility(View.VISIBLE);

                // One button uses only the left view and takes its label from nickname. With three
                // or more buttons neither branch runs, so llbrview is visible and the buttons keep
                // their layout state and text.
                if (1 == extInfo.button.size()) {
                    stvleft.setText(extInfo.getButton().get(0).nickname);
                    stvleft.setVisibility(View.VISIBLE);
                    stvright.setVisibility(View.GONE);
                } else if (2 == extInfo.button.size()) {
                    stvleft.setVisibility(View.VISIBLE);
                    stvright.setVisibility(View.VISIBLE);
                    stvleft.setText(extInfo.getButton().get(0).nickname);
                    stvright.setText(extInfo.getButton().get(1).nickname);
                }
            }
        }
        // The targets depend only on position, not on the button data. Left always opens
        // EveryRedPackActivity, whatever nickname it shows.
        stvleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(EveryRedPackActivity.class);
            }
        });

        // Right always opens TopUpMoneyActivity.
        stvright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(TopUpMoneyActivity.class);
            }
        });
        return inflate;
    }

    public SysNoMoneyBean getCustomBean() {
        return mMyCustomBean;
    }

    @Override
    public void save() {}

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // The holder is reset before anything is drawn. When checkRevoke returns true, no row is
        // added.
        clearView(holder);
        if (checkRevoke(holder)) return;
        //获取扩展信息
        SysNoMoneyBean.ExtInfo extInfo = mMyCustomBean.getExtInfo();
        // A message without ext info adds no view to the bubble.
        if (extInfo == null) return;
        Logger.d("extInfo = " + new Gson().toJson(extInfo));
        View view = setLayoutView(context, extInfo);
        // -1 is MATCH_PARENT, so the row fills the bubble in both width and height.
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
    public SysNoMoneyMessage(SysNoMoneyBean bean, String target) {
        // Used for sending. The conversation type is fixed to PRIVATE and target is the receiving
        // id.
        mMyCustomBean = bean;
        //将自定义消息设置给 rong cloud SDK 中的消息实体
        message = io.rong.imlib.model.Message.obtain(target, Conversation.ConversationType.PRIVATE, mMyCustomBean);
    }
}
