/*
 * Abstract base for chat message types: it wraps a RongIM message and supplies the helpers that
 * subclasses use to draw it into a recycled ChatAdapter.ChatViewHolder. A subclass's showMessage
 * calls checkRevoke first, then clearView and getBubbleView (or getCustomView or getTvCustomView)
 * to prepare a container, and showStatus last. Bubble preparation picks the left or right panel by
 * comparing the sender with the current RongIM user. It also loads avatars, shows the time header
 * when extra is "1", and fills the income label from the message expansion. Subclasses read and
 * write the same extra and expansion values, so their meaning is shared with this class.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.db.DbManager;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.IMUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.UmEvent;

import io.rong.imlib.RongIMClient;
import io.rong.message.RecallNotificationMessage;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class Message {
    /**
     * Package-visible so that subclasses in this package assign it directly; every helper here
     * assumes it is non-null.
     */
    io.rong.imlib.model.Message message;
    /**
     * Written by setHasTime and read through getHasTime; the drawing helpers here decide the time
     * header from extra, not from this flag.
     */
    private boolean hasTime;
    protected final String TAG = "Message";
    /**
     * Same object as this; showStatus uses it to detect CustomSVGAMessage subclasses.
     */
    Message messageObj = this;

    public Message() {
    }


    /**
     * 对方和自己消息的提示文本
     */
    public abstract String getSummary();

    /**
     * 显示信息内容
     */
    public abstract void showMessage(ChatAdapter.ChatViewHolder holder, Context context);

    public abstract void save();

    /**
     * Only the current user's own message with status DESTROYED gets the recall text; null tells
     * the subclass to use its normal summary.
     */
    String getRevokeSummary() {
        if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.DESTROYED && isSelf()) {

            return "你撤回了一条消息";
        }
        return null;
    }


    /**
     * 获取对方的userName
     */
    public String getSender() {
        // Returns an empty string when the content carries no user info.
        if (message.getContent().getUserInfo() == null)
            return "";

        return message.getContent().getUserInfo().getName();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof Message))
            return false;

        // Equality delegates to the wrapped RongIM messages, while hashCode uses the message id.
        return ((Message) obj).getMessage().equals(message);
    }

    @Override
    public int hashCode() {
        return (int) message.getMessageId();
    }


    public void setMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    public io.rong.imlib.model.Message getMessage() {
        return message;
    }


    public boolean isSendFail() {
        return message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED;
    }


    public boolean isSelf() {
        // A message is the user's own when the sender id matches the logged-in RongIM user id;
        // TextUtils.equals also treats two null ids as equal.
        return TextUtils.equals(message.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId());
    }

    /**
     * 删除消息
     */
    public void remove() {
        // RongIM deletes by an id array, so the single id is wrapped; the null callback means the
        // result is ignored.
        int[] ids = new int[1];
        ids[0] = message.getMessageId();
        RongIMClient.getInstance().deleteMessages(ids, null);
    }

    /**
     * A time header is shown for the first message, or after a gap longer than three minutes
     * (180000 ms). For example, a previous message at 1000 and a current one at 181000 differ by
     * exactly 180000, giving false; 181001 gives true.
     */
    public void setHasTime(io.rong.imlib.model.Message prevMessage) {
        if (prevMessage == null) {
            hasTime = true;
        } else
            hasTime = (message.getSentTime() - prevMessage.getSentTime() <= 3 * 60 * 1000) ? false : true;
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /***
     * 撤回消息样式的处理
     */
    boolean checkRevoke(ChatAdapter.ChatViewHolder holder) {
        // Recall notifications hide both panels and print the recall text in the system line; true
        // tells the caller to stop drawing.
        if (message.getContent() instanceof RecallNotificationMessage) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.GONE);

            holder.systemMessage.setVisibility(View.VISIBLE);
            holder.systemMessage.setText(((RecallNotificationMessage) message.getContent()).getRecallContent());
            return true;
        }
        return false;
    }


    public void showStatus(ChatAdapter.ChatViewHolder holder) {
        // A null status changes nothing, so the views keep what the previous binding of this
        // holder set.
        if (message.getSentStatus() == null) {
            return;
        }

        switch (message.getSentStatus()) {
            case SENDING:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            // READ leaves tv_read as it was, unlike SENDING and SENT, which hide it.
            case READ:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                break;

            case SENT:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            case FAILED:

                // For CustomSVGAMessage the error icon stays hidden until the blacklist check
                // decides; the tag lets that asynchronous result confirm the row still shows this
                // message.
                if (messageObj instanceof CustomSVGAMessage) {
                    holder.error.setTag(message);
                    holder.error.setVisibility(View.GONE);
                    getBlacklistStatus(message.getTargetId(), holder);
                } else {
                    holder.error.setVisibility(View.VISIBLE);
                }
                holder.sending.setVisibility(View.GONE);
                holder.leftPanel.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);


                break;
        }

    }


    /**
     * 判断是否是黑名单
     */
    public void getBlacklistStatus(String target, ChatAdapter.ChatViewHolder holder) {
        // Captured so the callback can compare it with the holder's current tag: a recycled holder
        // may show another message by the time the result arrives, and then the result is dropped.
        final io.rong.imlib.model.Message bound = message;
        RongIMClient.getInstance().getBlacklistStatus(target, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                if (holder.error.getTag() != bound) return;

                // IN_BLACK_LIST shows the error icon and NOT_IN_BLACK_LIST hides it; errors leave
                // it unchanged.
                switch (blacklistStatus) {
                    case IN_BLACK_LIST:
                        //该用户在黑名单中
                        holder.error.setVisibility(View.VISIBLE);
                        break;
                    case NOT_IN_BLACK_LIST:
                        //该用户不在黑名单中
                        holder.error.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }


    /**
     * Prepares the standard bubble and returns the container for the message's side. Types 0 and 1
     * get the bubble drawable and other types a plain background; type 5 hides both avatars and
     * centres received content; type 6 on own messages uses the SVGA bubble drawable. Each call
     * redoes all of this setup, including the income label and listeners.
     */
    public RelativeLayout getBubbleView(final ChatAdapter.ChatViewHolder holder, int type) {
        //显示文本布局
        holder.rl_custom.setVisibility(View.GONE);
        holder.tv_custom_text.setVisibility(View.GONE);
        holder.rl_content.setVisibility(View.VISIBLE);

        // The time header is shown only when extra is exactly "1", with the sent time formatted by
        // IMUtil.
        holder.systemMessage.setVisibility(TextUtils.equals(message.getExtra(), "1") ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(IMUtil.getDate(message.getSentTime()));
        holder.error.setTag(message);
        // Tapping the error icon posts this Message object on the default EventBus.
        holder.error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(Message.this);

            }
        });


        addIncomeView(holder.itemView);
        if (isSelf()) {


            // Missing own info loads an empty avatar path.
            LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();


            if (type == 0 || type == 1) {
                holder.rightMessage.setBackgroundResource(R.drawable.chat_item_right_bg);
            } else {
                holder.rightMessage.setBackground(null);
            }
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(info == null ? "" : info.getAvatar(), holder.iv_head_right);

            if (type == 5) {
                holder.iv_head_right.setVisibility(View.GONE);
                holder.iv_head_lelf.setVisibility(View.GONE);
            } else if (6 == type) {
                holder.rightMessage.setBackgroundResource(R.drawable.chat_item_right_svga_bg);
                holder.iv_head_right.setVisibility(View.VISIBLE);
            } else {
                holder.iv_head_right.setVisibility(View.VISIBLE);
            }
            return holder.rightMessage;
        } else {
            if (type == 0 || type == 1) {
                holder.leftMessage.setBackgroundResource(R.drawable.chat_item_lelf_bg);
            } else {
                holder.leftMessage.setBackground(null);
            }

            holder.leftPanel.setVisibility(View.VISIBLE);
            holder.rightPanel.setVisibility(View.GONE);
            // The sender's profile comes from the local conversation table keyed by sender id;
            // with no row, an empty path is loaded and the avatar click does nothing.
            final ConversationBean conversationBean = DbManager.getInstance().getConversationDataDao().queryOne(message.getSenderUserId());
            if (conversationBean != null) {
                ImageLoadeUtils.loadImage(conversationBean.getAvatar(), holder.iv_head_lelf);
            } else {
                ImageLoadeUtils.loadImage("", holder.iv_head_lelf);
            }

            if (type == 5) {
                holder.iv_head_right.setVisibility(View.GONE);
                holder.iv_head_lelf.setVisibility(View.GONE);
            } else {
                holder.iv_head_lelf.setVisibility(View.VISIBLE);
            }
            holder.iv_head_lelf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (conversationBean == null) return;
                    //友盟统计
                    UmEvent.onEventObject(UmEvent.MESSAGE_CLICK_AVA, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CLICK_AVA_NAME);
                    UserDetailNewActivity.toActivity(holder.iv_head_lelf.getContext(), conversationBean.getUser_id());
                }
            });

            // Received type-5 content is centred; other types reset gravity because an earlier
            // binding may have centred the recycled holder.
            if (type == 5) {
                holder.leftMessage.setGravity(Gravity.CENTER);
            } else {
                holder.leftMessage.setGravity(Gravity.NO_GRAVITY);
            }


            return holder.leftMessage;
        }
    }

    /**
     * Switches the holder to the custom container and hides the standard and static-text ones;
     * unlike getBubbleView, it sets no panels, avatars or error listener.
     */
    public RelativeLayout getCustomView(ChatAdapter.ChatViewHolder holder) {
        //显示自定义消息
        holder.error.setTag(message);
        holder.rl_custom.setVisibility(View.VISIBLE);
        holder.rl_content.setVisibility(View.GONE);
        holder.tv_custom_text.setVisibility(View.GONE);

        holder.systemMessage.setVisibility(TextUtils.equals(message.getExtra(), "1") ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(IMUtil.getDate(message.getSentTime()));

        return holder.rl_custom;
    }

    public void addIncomeView(View v) {

        // The label is hidden first so that a recycled row never keeps an old income value; own
        // messages stop there.
        if (v == null) return;
        TextView tvIncome = v.findViewById(R.id.tv_income);

        if (tvIncome == null) {
            return;
        } else {
            tvIncome.setVisibility(View.GONE);
        }
        if (isSelf()) {
            return;
        }
        String income = null;
        if (message != null && message.getExpansion() != null) {
            Map<String, String> map = message.getExpansion();
            // Only a non-empty msg_extra_income value is shown, as text taken straight from the
            // expansion.
            if (!map.isEmpty()) {
                income = map.get("msg_extra_income");
                if (!TextUtils.isEmpty(income)) {
                    tvIncome.setVisibility(View.VISIBLE);
                    tvIncome.setText(income);
                }
            }
        }
    }

    /***
     * 清除气泡视图及其点击事件
     */
    protected void clearView(ChatAdapter.ChatViewHolder holder) {
        // Each getBubbleView call reruns the full bubble setup with type 0, so a caller that needs
        // another type must call getBubbleView again afterwards.
        getBubbleView(holder, 0).removeAllViews();
        getBubbleView(holder, 0).setOnClickListener(null);
    }

    /**
     * Shows only the static text view and returns it; the time header follows the same extra rule
     * as the other containers.
     */
    public TextView getTvCustomView(ChatAdapter.ChatViewHolder holder) {
        //显示自定义静态的气泡
        holder.rl_custom.setVisibility(View.GONE);
        holder.rl_content.setVisibility(View.GONE);
        holder.error.setTag(message);
        holder.tv_custom_text.setVisibility(View.VISIBLE);

        holder.systemMessage.setVisibility(TextUtils.equals(message.getExtra(), "1") ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(IMUtil.getDate(message.getSentTime()));

        return holder.tv_custom_text;
    }

    /**
     * 清除自定以视图
     */
    protected void clearCustomView(ChatAdapter.ChatViewHolder holder) {
        getCustomView(holder).removeAllViews();
        getCustomView(holder).setOnClickListener(null);
    }

    /**
     * 清除自定以视图
     * 点击事件
     */
    protected void clearCustomTextView(ChatAdapter.ChatViewHolder holder) {
        getTvCustomView(holder).setOnClickListener(null);
    }

}
