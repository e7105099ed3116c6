/*
 * Extends the stored conversation profile with a live RongIM Conversation and a selection flag for
 * the conversation list. setConversation must run before getUnreadNum or getLastMessageTime, which
 * read the wrapped conversation directly; it also copies the target id into im_account.
 * setConversationBean copies profile fields from a stored record.
 */
package com.pelsalio.moyuapp.bean.message;

import android.text.TextUtils;

import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.utils.IMUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class NomalConversation extends ConversationBean {

    private boolean isSelect;

    private Conversation conversation;

    public Conversation getConversation() {
        return conversation;
    }

    /**
     * 获取会话列表的最后显示的message
     */
    public String getLastMessageSummary() {
        // Draft text comes first, prefixed with the draft tag; then the latest message as
        // summarised by IMUtil. With no conversation or no latest message, the placeholder is
        // returned.
        String text = "[缘分提醒]";
        if (conversation != null) {
            if (!TextUtils.isEmpty(conversation.getDraft()))
                return "[草稿]" + conversation.getDraft();
            boolean isSelf = isSelf(conversation);

            if (conversation.getLatestMessage() != null)
                return IMUtil.getMsgSummary(conversation.getLatestMessage(), isSelf, false);
        }
        return text;
    }


    public boolean isSelf(Conversation conversation) {
        if (conversation != null) {
            // Compares the conversation's last sender with the logged-in user; returns false when
            // no conversation is given.
            return TextUtils.equals(conversation.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId());
        }

        return false;
    }
    /**
     * 获取会话未读数量
     *
     * @return int
     */
    public int getUnreadNum() {
        return conversation.getUnreadMessageCount();
    }

    /**
     * 该会话最后一句消息的时间
     *
     * @return long
     */
    public long getLastMessageTime() {
        return conversation.getSentTime();
    }
    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
        this.setIm_account(conversation.getTargetId()); }
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Copies only the listed profile fields; im_account and the conversation stay as they were.
     */
    public void setConversationBean(ConversationBean conversationBean){
        setNick_name(conversationBean.getNick_name());
        setAvatar(conversationBean.getAvatar());
        setAge(conversationBean.getAge());
        setUser_id(conversationBean.getUser_id());
        setSelf_intro(conversationBean.getSelf_intro());
        setRich_value(conversationBean.getRich_value());
        setGender(conversationBean.getGender());
        setCity(conversationBean.getCity());
        setUser_tag(conversationBean.getUser_tag());
    }
}
