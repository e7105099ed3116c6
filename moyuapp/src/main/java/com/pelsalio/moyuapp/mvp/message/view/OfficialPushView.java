package com.pelsalio.moyuapp.mvp.message.view;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/** Official notices screen: a page of stored notices, a newly received one, the channel's unread state. */
public interface OfficialPushView {
    void showMessage(List<Message> list);
    void showReceive(Message message);
    void getUnReadMsg(Conversation conversation);
}
