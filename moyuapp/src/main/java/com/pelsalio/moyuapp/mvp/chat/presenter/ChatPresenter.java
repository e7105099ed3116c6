/*
 * A presenter that the chat screen drives through start and stop. Between those calls, Rong
 * callbacks, the MessageEvent observer and OkGo requests all report back through ChatView methods.
 * Every OkGo request is tagged with the presenter, so stop cancels them together. chatBean and
 * lastSent are the only state shared across calls. chatBean is replaced by each successful
 * chat-info load, and lastSent by each sendMessage, so that a later block can turn it back into a
 * failed message.
 */
package com.pelsalio.moyuapp.mvp.chat.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.message.ChatBean;
import com.pelsalio.moyuapp.bean.message.CustomImageBean;
import com.pelsalio.moyuapp.bean.message.CustomImageMessage;
import com.pelsalio.moyuapp.bean.message.CustomVideoMessage;
import com.pelsalio.moyuapp.bean.message.CustomVideoMessageContent;
import com.pelsalio.moyuapp.bean.message.Message;
import com.pelsalio.moyuapp.bean.message.MessageFactory;
import com.pelsalio.moyuapp.bean.message.QuickTextBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.mvp.chat.view.ChatView;
import com.pelsalio.moyuapp.utils.IMUtil;
import com.pelsalio.moyuapp.utils.MessageUtils;
import com.pelsalio.moyuapp.utils.OssUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import com.pelsalio.moyuapp.bean.main.MessageEvent;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.HQVoiceMessage;
import io.rong.imlib.model.MessageContent;

/**
 * Data side of one private chat (target = im account): Rong history in pages, sending (uploading
 * pictures and videos first), recall, drafts, unread clearing, incoming messages, and the chat's
 * server state (ChatBean: blocks, limits, locks) plus its quick topics and blacklist.
 */
public class ChatPresenter implements Observer {
    /**
     * Server endpoints posted through OkGo. Chat info and topics take chat_user_id; the two
     * blacklist calls take black_user_id.
     */
    public static final String CHAT_INFO = ApiUrls.HOST + "/chat/info";
    public static final String CHAT_TOPIC = ApiUrls.HOST + "/chat/topic";
    public static final String BLACK_ADD = ApiUrls.HOST + "/user/black_add";
    public static final String BLACK_REMOVE = ApiUrls.HOST + "/user/black_remove";
    /**
     * The page size: each getHistoryMessages call asks Rong for 20 messages.
     */
    private static final int PAGE = 20;
    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;

    private final Context context;
    private final ChatView view;
    private final String target;
    private ChatBean chatBean;
    /**
     * The content of the most recent sendMessage call, kept for deleteAndInsertMessage.
     */
    private MessageContent lastSent;

    /**
     * Registered in start and removed in stop. It filters Rong's global incoming stream down to
     * this chat.
     */
    private final RongIMClient.OnReceiveMessageWrapperListener receiver = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline) {
            // Only private messages whose target id is this chat's im account reach the view. The
            // rest of the stream is ignored here.
            if (message != null && message.getConversationType() == PRIVATE && TextUtils.equals(message.getTargetId(), target)) {
                view.showReceiveMessage(message);
            }
            return false;
        }
    };

    public ChatPresenter(Context context, ChatView view, String target) {
        this.context = context;
        this.view = view;
        this.target = target;
    }

    /**
     * Must be paired with stop. It registers the receive listener and the MessageEvent observer,
     * and both stay registered until stop removes them.
     */
    public void start() {
        RongIMClient.addOnReceiveMessageListener(receiver);
        MessageEvent.getInstance().addObserver(this);
        // A saved draft is handed to the view only when it is non-empty. A failed draft read is
        // ignored.
        RongIMClient.getInstance().getTextMessageDraft(PRIVATE, target, new RongIMClient.ResultCallback<String>() {
            @Override public void onSuccess(String draft) { if (!TextUtils.isEmpty(draft)) view.showDraft(draft); }

            @Override public void onError(RongIMClient.ErrorCode e) {}
        });
    }

    public void stop() {
        RongIMClient.removeOnReceiveMessageListener(receiver);
        MessageEvent.getInstance().deleteObserver(this);
        // Cancels every OkGo request tagged with this presenter, so no chat-info, topic or
        // blacklist reply reaches the view after stop.
        OkGo.getInstance().cancelTag(this);
    }

    /** MessageEvent's news: a message of this chat that its sender recalled is shown as recalled. */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof io.rong.imlib.model.Message) {
            io.rong.imlib.model.Message m = (io.rong.imlib.model.Message) arg;
            if (m.getContent() instanceof io.rong.message.RecallNotificationMessage && TextUtils.equals(m.getTargetId(), target))
                view.showBackMessage(m);
        }
    }

    public ChatBean getChatBean() {
        return chatBean;
    }

    /**
     * Takes the im id explicitly rather than using target. The null callback means the result is
     * not reported.
     */
    public void readMessages(String im) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(PRIVATE, im, null);
    }

    /** Newest page of im's history. */
    public void getMessage(String im) {
        loadHistory(im, -1);
    }

    /** The page older than first (null: the newest page). */
    public void getMessage(io.rong.imlib.model.Message first) {
        // The paging key is the id of the oldest shown message. -1 asks Rong for the newest page,
        // which getMessage(String) also uses.
        loadHistory(target, first == null ? -1 : first.getMessageId());
    }

    /**
     * Shared by both getMessage forms: im chooses the conversation and oldestId chooses the page.
     */
    private void loadHistory(String im, int oldestId) {
        RongIMClient.getInstance().getHistoryMessages(PRIVATE, im, oldestId, PAGE, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                // Rong gives newest first; the list shows oldest first.
                List<Message> list = new ArrayList<>();
                io.rong.imlib.model.Message prev = null;
                if (messages != null) {
                    // Walks backwards so the list ends up oldest first. For example, Rong ids [30,
                    // 29, 28] become [28, 29, 30].
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        io.rong.imlib.model.Message m = messages.get(i);
                        Message item = MessageFactory.getMessage(m);
                        // Messages that MessageFactory cannot map are skipped and do not become
                        // prev, so the time check always compares neighbours that are actually
                        // shown.
                        if (item == null) continue;
                        // Stores a time marker in each message's extra. The oldest kept message of
                        // the page gets "1", and every later one gets IMUtil.isHasTime's result
                        // for it against the previous kept message.
                        m.setExtra(prev == null ? "1" : IMUtil.isHasTime(m, prev));
                        list.add(item);
                        prev = m;
                    }
                }
                // The view always receives a list, empty when Rong returned none.
                view.showSendMessageList(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // A failed load reaches the view as an empty page, the same as having no history.
                view.showSendMessageList(new ArrayList<>());
            }
        });
    }

    public void getChatInfo() {
        loadChatInfo(false);
    }

    /** Reloads the chat state for the locks (intimacy changed). */
    public void reFreshQmd() {
        loadChatInfo(true);
    }

    /**
     * With refresh false (the first load), it fills the user info, passes the whole bean and an
     * optional call guide to the view, then fetches topics. With refresh true, it only updates
     * chatBean and calls reFreshQmd.
     */
    private void loadChatInfo(boolean refresh) {
        OkGo.<LzyResponse<ChatBean>>post(CHAT_INFO).params("chat_user_id", target).tag(this)
                .execute(new JsonCallback<LzyResponse<ChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatBean>> response) {
                        // A missing body or data leaves chatBean and the view untouched. HTTP
                        // errors fall to JsonCallback, whose onError is not overridden here.
                        ChatBean bean = response.body() == null ? null : response.body().data;
                        if (bean == null) return;
                        chatBean = bean;
                        if (refresh) {
                            view.reFreshQmd(bean);
                            return;
                        }
                        // The user-info part is sent first when present, then the whole bean
                        // through the overload that takes a ChatBean.
                        if (bean.getUser_info() != null) view.getUserInfoSuccess(bean.getUser_info());
                        view.getUserInfoSuccess(bean);
                        if (bean.getPop_host_call() != null) view.showGuideCallEvent(bean.getPop_host_call());
                        // Topics load only after chat info succeeds, and only on the first load,
                        // not on a refresh.
                        loadTopics();
                    }
                });
    }

    private void loadTopics() {
        OkGo.<LzyResponse<QuickTextBean>>post(CHAT_TOPIC).params("chat_user_id", target).tag(this)
                .execute(new JsonCallback<LzyResponse<QuickTextBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuickTextBean>> response) {
                        // data is passed even when it is null, as long as the body exists.
                        if (response.body() != null) view.getChatTopicSuccess(response.body().data);
                    }
                });
    }

    /**
     * Sends message. show: the message is put in the list as soon as it is stored (sending);
     * otherwise it appears once sent.
     */
    public void sendMessage(io.rong.imlib.model.Message message, boolean show) {
        if (message == null) return;
        if (message.getMessageId() > 0 && message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED) {
            // A resend: the failed copy leaves the store and the list, a new message takes its place.
            RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
            view.delErrorImage(message);
            // The new message has no stored id yet, so Rong stores it afresh and the view receives
            // it through onAttached or onSuccess.
            message = io.rong.imlib.model.Message.obtain(target, PRIVATE, message.getContent());
        }
        // Recorded before sending, so even a send still in flight is what deleteAndInsertMessage
        // would reinsert.
        lastSent = message.getContent();
        IRongCallback.ISendMediaMessageCallback callback = new IRongCallback.ISendMediaMessageCallback() {
            // With show, the view gets the message as soon as Rong has stored it, then
            // onSendMessageSuccess or onSendMessageFail by id. Without show, the view sees it only
            // once the result is known.
            @Override public void onAttached(io.rong.imlib.model.Message m) { if (show) view.showSendMessage(m); }

            @Override
            public void onSuccess(io.rong.imlib.model.Message m) {
                if (show) view.onSendMessageSuccess(m); else view.showSendMessage(m);
            }

            @Override
            public void onError(io.rong.imlib.model.Message m, RongIMClient.ErrorCode errorCode) {
                // With show, a failed send reports the message id, or 0 when Rong passed no
                // message. Without show, the failed message is inserted into the list instead.
                if (show) view.onSendMessageFail(errorCode, m == null ? 0 : m.getMessageId());
                else if (m != null) view.insertOutgoingMessageForFail(m);
            }

            @Override public void onProgress(io.rong.imlib.model.Message m, int progress) {}

            @Override public void onCanceled(io.rong.imlib.model.Message m) {}
        };
        // HQVoiceMessage content goes through sendMediaMessage and all other content through
        // sendMessage, both with the same callback.
        if (message.getContent() instanceof HQVoiceMessage) {
            RongIMClient.getInstance().sendMediaMessage(message, null, null, callback);
        } else {
            RongIMClient.getInstance().sendMessage(message, null, null, callback);
        }
    }

    /** Uploads the picture at path, then sends it as a CustomImageMessage (a failed upload is stored as a failed message). */
    public void startSendImage(String path, String name, boolean show, boolean auto) {
        // The send happens inside the upload callback, so nothing reaches Rong or the view until
        // OssUtils reports the uploaded address.
        OssUtils.putOnePhoto(context, path, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String uploaded) {
                CustomImageBean content = MessageUtils.initImageMessageContent(path, uploaded);
                sendMessage(new CustomImageMessage(content, target).getMessage(), show);
            }

            @Override
            public void onError(String msg) {
                // On upload failure, the content is built with name in place of the uploaded
                // address and stored as a failed outgoing message.
                insertFailed(MessageUtils.initImageMessageContent(path, TextUtils.isEmpty(name) ? "" : name));
            }
        });
    }

    /** Uploads the video at path, then sends it as a CustomVideoMessage. */
    public void startSendVideo(String path, String name, boolean show, boolean auto) {
        OssUtils.putOneVideo(context, path, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String uploaded) {
                CustomVideoMessageContent content = MessageUtils.initVideoMessageContent(path, uploaded);
                sendMessage(new CustomVideoMessage(content, target).getMessage(), show);
            }

            @Override
            public void onError(String msg) {
                insertFailed(MessageUtils.initVideoMessageContent(path, TextUtils.isEmpty(name) ? "" : name));
            }
        });
    }

    /**
     * Writes content into the Rong store as an outgoing FAILED message for this chat, then hands
     * it to the view. A store error is ignored.
     */
    private void insertFailed(MessageContent content) {
        RongIMClient.getInstance().insertOutgoingMessage(PRIVATE, target, io.rong.imlib.model.Message.SentStatus.FAILED, content,
                new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                    @Override public void onSuccess(io.rong.imlib.model.Message m) { view.insertOutgoingMessageForFail(m); }

                    @Override public void onError(RongIMClient.ErrorCode e) {}
                });
    }

    /** The newest message was blocked and deleted: keep its content as a failed outgoing message. */
    public void deleteAndInsertMessage() {
        // Does nothing if no message has been sent through this presenter yet.
        if (lastSent != null) insertFailed(lastSent);
    }

    public void revokeMessage(io.rong.imlib.model.Message message) {
        RongIMClient.getInstance().recallMessage(message, null, new RongIMClient.ResultCallback<io.rong.message.RecallNotificationMessage>() {
            // On success, the view marks the original message as recalled. A failure only shows a
            // toast.
            @Override public void onSuccess(io.rong.message.RecallNotificationMessage n) { view.showBackMessage(message); }

            @Override public void onError(RongIMClient.ErrorCode e) { ToastUtil.showToast("撤回失败"); }
        });
    }

    public void saveDraft(String im, String text) {
        RongIMClient.getInstance().saveTextMessageDraft(PRIVATE, im, text == null ? "" : text, null);
    }

    public void user_black_add(int userId) {
        black(BLACK_ADD, userId, true);
    }

    public void user_black_remove(int userId) {
        black(BLACK_REMOVE, userId, false);
    }

    /**
     * The server call comes first. Only after the request succeeds is the chat target added to or
     * removed from Rong's blacklist, a toast shown and the chat info reloaded.
     */
    private void black(String url, int userId, boolean add) {
        OkGo.<LzyResponse<Object>>post(url).params("black_user_id", userId).tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        if (add) RongIMClient.getInstance().addToBlacklist(target, null);
                        else RongIMClient.getInstance().removeFromBlacklist(target, null);
                        ToastUtil.showToast(add ? "已拉黑" : "已取消拉黑");
                        // Reloads with refresh true, so the view's lock state reflects the new
                        // blacklist status through reFreshQmd.
                        reFreshQmd();
                    }
                });
    }
}
