package com.pelsalio.moyuapp.mvp.message.presenter;

import android.content.Context;

import com.pelsalio.moyuapp.mvp.message.view.MsgNotifyView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Collections;
import java.util.List;

/**
 * Loads the notice channels from the IM store. Each channel is a SYSTEM conversation with a fixed target id
 * (type 0 system, 1 wechat, 2 secretary, 3 verify); pages are 20 messages, oldest first.
 */
public class MsgNotifyPresenter {
    public final String systemChannel = "system";
    public final String wechatChannel = "wechat";
    public final String secretaryChannel = "secretary";
    public final String verityChannel = "verify";
    private static final int PAGE = 20;

    private final Context context;
    private final MsgNotifyView view;

    public MsgNotifyPresenter(Context context, MsgNotifyView view) {
        this.context = context;
        this.view = view;
    }

    private String channel(int type) {
        switch (type) {
            case 1: return wechatChannel;
            case 2: return secretaryChannel;
            case 3: return verityChannel;
            default: return systemChannel;
        }
    }

    /** One page of the channel's messages older than {@code first} (newest page when null), to the matching view method. */
    public void getItemList(Message first, final int type) {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, channel(type),
                first == null ? -1 : first.getMessageId(), PAGE, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages != null) Collections.reverse(messages); // the store answers newest first
                        deliver(type, messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        deliver(type, null);
                    }
                });
    }

    private void deliver(int type, List<Message> list) {
        if (type == 1) view.getWechatList(list);
        else if (type == 2) view.getSecretaryList(list);
        else if (type == 3) view.getVerityList(list);
        else view.getSystemList(list);
    }

    public void getAllList(Message first) {
        for (int t = 0; t < 4; t++) getItemList(first, t);
    }

    public void getAllUnRead() {
        for (int t = 0; t < 4; t++) {
            final int type = t;
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.SYSTEM, channel(t), new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation c) {
                    if (type == 1) view.getUnReadWechatCount(c);
                    else if (type == 2) view.getUnReadSecretaryCount(c);
                    else if (type == 3) view.getUnReadVerityCount(c);
                    else view.getUnReadSystemCount(c);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
        }
    }

    /** Clears the unread mark of one channel. */
    public void setMsgReadStatus(String channel) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, channel, null);
    }

    /** Clears every channel, then reloads the unread counts. */
    public void setAllRead() {
        for (int t = 0; t < 4; t++) setMsgReadStatus(channel(t));
        getAllUnRead();
    }
}
