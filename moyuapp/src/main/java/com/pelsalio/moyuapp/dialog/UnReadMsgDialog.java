package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.message.NomalConversation;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.view.CirImageView;

/**
 * desc 对方非好友，发来消息的对话框
 */
public class UnReadMsgDialog extends BaseDialog {
    @BindView(R.id.tv_message_count)
    TextView mTvMessageCount;
    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    private NomalConversation conversation;

    public UnReadMsgDialog(@NonNull Context context, NomalConversation conversation) {
        super(context);
        this.conversation = conversation;
    }

    @Override
    protected void bindContent() {
        if (conversation == null) {
            return;
        }
        mTvMessageCount.setText(conversation.getUnreadNum() + "");
        mTvName.setText(conversation.getNick_name() + "");
        ImageLoadeUtils.loadImage(context, conversation.getAvatar(), mIvHead);
        Drawable nan;
        if (conversation.getGender() == 1) {
            mTvSex.setBackgroundResource(R.mipmap.sex_bog_bg);
            nan = context.getResources().getDrawable(R.mipmap.sex_nan);
        } else {
            mTvSex.setBackgroundResource(R.mipmap.sex_bg);
            nan = context.getResources().getDrawable(R.mipmap.sex_w_g);
        }
        nan.setBounds(0, 0, nan.getMinimumWidth(), nan.getMinimumHeight());
        mTvSex.setCompoundDrawables(nan, null, null, null);
        mTvSex.setText(conversation.getAge() + "");
    }


    @OnClick({R.id.iv_del, R.id.tv_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                //取消
                dismiss();
                break;
            case R.id.tv_go:
                //前往聊天
                if (conversation == null) {
                    return;
                }
                String targetId = conversation.getIm_account();
                UmEvent.onEventObject("msg_chat","消息-聊天详情","聊天详情");
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("im_account", targetId);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_unread_msg;
    }
}
