/*
 * The chat screen as ChatPresenter and the input bar see it. Some methods receive results: user
 * info, message counts, the draft, sent, received, failed and recalled IM messages, gifts and chat
 * topics. Others are actions the screen carries out, such as starting a voice or video call or
 * sending text, an image, a video or a recorded voice clip.
 */
package com.pelsalio.moyuapp.mvp.chat.view;

import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.guide.DialogGuideWomanCallBean;
import com.pelsalio.moyuapp.bean.message.ChatBean;
import com.pelsalio.moyuapp.bean.message.Message;
import com.pelsalio.moyuapp.bean.message.QuickTextBean;

import java.util.List;

import io.rong.imlib.RongIMClient;

/** What the chat screen shows for ChatPresenter, and the actions the input bar (ChatInput) asks of it. */
public interface ChatView {
    void getUserInfoSuccess(ChatBean chatBean);

    /**
     * Same name as the method above, but it is filled from a stored conversation bean rather than
     * a chat bean.
     */
    void getUserInfoSuccess(ConversationBean conversationBean);

    void getMessageCount(int count);

    void showDraft(String draft);

    void startVoiceChat();

    void startVideoChat();

    void showSendMessage(io.rong.imlib.model.Message message);

    void showReceiveMessage(io.rong.imlib.model.Message message);

    /**
     * Takes the app's own Message bean type, unlike the single-message methods, which take the IM
     * library's message.
     */
    void showSendMessageList(List<Message> list);

    void showKeyboard();

    void onSendMessageSuccess(io.rong.imlib.model.Message message);

    /**
     * Gets only the message id and the library's error code, not the message itself.
     */
    void onSendMessageFail(RongIMClient.ErrorCode errorCode, int messageId);

    void sendText();

    void sendImage();

    void sendVideo();

    /**
     * Voice is the only send action given its data: the recorded file path and its length.
     */
    void sendVoice(String path, int time);

    void reFreshQmd(ChatBean chatBean);

    void insertOutgoingMessageForFail(io.rong.imlib.model.Message message);

    void delErrorImage(io.rong.imlib.model.Message message);

    void showBackMessage(io.rong.imlib.model.Message message);

    void showGifsView();

    void showGuideCallEvent(DialogGuideWomanCallBean bean);

    void getChatTopicSuccess(QuickTextBean data);
}
