package com.pelsalio.moyuapp.mvp.message.view;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/** Receives the messages and unread state of the four notice channels (system, wechat, secretary, verify). */
public interface MsgNotifyView {
    void getSystemList(List<Message> list);
    void getWechatList(List<Message> list);
    void getSecretaryList(List<Message> list);
    void getVerityList(List<Message> list);
    void getUnReadSystemCount(Conversation conversation);
    void getUnReadWechatCount(Conversation conversation);
    void getUnReadSecretaryCount(Conversation conversation);
    void getUnReadVerityCount(Conversation conversation);
}
