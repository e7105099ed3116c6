// Stand-in for RongCloud IMLib 5's RongIMClient: the client API, served by the in-memory IM in local.stubs.rong.RongStandIn.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.List;
import java.util.Map;

import local.stubs.rong.RongStandIn;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"), PARAMETER_ERROR(33003, "parameter error"), RC_CLIENT_NOT_INIT(33001, "client not initialised"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"), RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_NETWORK_IS_DOWN_OR_UNREACHABLE(30010, "network down or unreachable"), REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        RC_MSG_BLOCKED_SENSITIVE_WORD(21501, "blocked sensitive word"), MSG_SEND_OVERFREQUENCY(20604, "sending too often"),
        RC_MSG_SIZE_OUT_OF_LIMIT(30016, "message too large"), RC_CONN_OTHER_DEVICE_LOGIN(31010, "logged in on another device"),
        RC_RECALL_PARAMETER_INVALID(25101, "recall parameter invalid"), RC_SIGHT_MSG_DURATION_LIMIT_EXCEED(34002, "video too long");
        private final int code;
        private final String msg;
        ErrorCode(int code, String msg) { this.code = code; this.msg = msg; }
        public int getValue() { return code; }
        public String getMessage() { return msg; }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_TOKEN_EXPIRE(31020), RC_CONNECTION_EXIST(34001), RC_CLIENT_NOT_INIT(33001), UNKNOWN(-1);
        private final int code;
        ConnectionErrorCode(int code) { this.code = code; }
        public int getValue() { return code; }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public enum BlacklistStatus { IN_BLACK_LIST, NOT_IN_BLACK_LIST }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);
        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();
        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);
        public abstract void onError(ConnectionErrorCode errorCode);
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface ConnectionStatusListener extends IRongCoreListener.ConnectionStatusListener {
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** left: messages still to come in this batch; offline: received while this user was not connected. */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallMessage);
    }

    public interface RCLogInfoListener {
        void onRCLogInfoOccurred(String log);
    }

    public static RongIMClient getInstance() { return INSTANCE; }

    // ---- setup and connection ----
    public static void init(Context context, String appKey) { RongStandIn.init(context, appKey); }
    /**
     * enablePush is ignored in this stub, so both init overloads act the same; in RongCloud this
     * flag decides whether push is set up when the client starts.
     */
    public static void init(Context context, String appKey, boolean enablePush) { RongStandIn.init(context, appKey); }
    public static void registerMessageType(Class<? extends MessageContent> type) { RongStandIn.registerType(type); }
    public static void registerMessageType(List<Class<? extends MessageContent>> types) { for (Class<? extends MessageContent> t : types) RongStandIn.registerType(t); }
    public static void connect(String token, ConnectCallback callback) { RongStandIn.connect(token, callback); }
    public void disconnect() { RongStandIn.disconnect(false); }
    public void logout() { RongStandIn.disconnect(true); }
    public String getCurrentUserId() { return RongStandIn.currentUserId(); }
    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return RongStandIn.status(); }

    // ---- listeners ----
    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener l) { RongStandIn.setReceiveListener(l); }
    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener l) { RongStandIn.addReceiveListener(l); }
    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener l) { RongStandIn.removeReceiveListener(l); }
    public static void setOnRecallMessageListener(OnRecallMessageListener l) { RongStandIn.recallListener = l; }
    public static void setConnectionStatusListener(ConnectionStatusListener l) { RongStandIn.setStatusListener(l); }
    public static void setRCLogInfoListener(RCLogInfoListener l) { RongStandIn.logListener = l; }
    public void setMessageBlockListener(IRongCoreListener.MessageBlockListener l) { RongStandIn.blockListener = l; }

    // ---- sending ----
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are dropped in this stub, and the same holds for the two send
        // overloads below. In RongCloud they give the text and payload of the push notification
        // that a receiver who is offline gets.
        RongStandIn.send(message, callback);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        RongStandIn.send(Message.obtain(targetId, type, content), callback);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        RongStandIn.send(message, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus status, MessageContent content,
                                      ResultCallback<Message> callback) {
        RongStandIn.insertOutgoing(type, targetId, status, content, callback);
    }

    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        // pushContent is dropped in this stub; in RongCloud it is the push text sent with the
        // recall.
        RongStandIn.recall(message, callback);
    }

    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        RongStandIn.updateExpansion(expansion, messageUId, callback);
    }

    public void setMessageExtra(int messageId, String value, ResultCallback<Boolean> callback) {
        RongStandIn.setExtra(messageId, value, callback);
    }

    // ---- reading ----
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        RongStandIn.conversations(callback, types);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        RongStandIn.conversation(type, targetId, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        RongStandIn.history(type, targetId, null, oldestMessageId, 0L, count, RongCommonDefine.GetMessageDirection.FRONT, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, List<String> objectNames, long timestamp, int count,
                                   RongCommonDefine.GetMessageDirection direction, ResultCallback<List<Message>> callback) {
        RongStandIn.history(type, targetId, objectNames, -1, timestamp, count, direction, callback);
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) { RongStandIn.unread(callback, null, types); }
    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        RongStandIn.unread(callback, targetId, type);
    }
    public void getTotalUnreadCount(ResultCallback<Integer> callback) { RongStandIn.unread(callback, null); }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        RongStandIn.clearUnread(type, targetId, callback);
    }

    // ---- removing ----
    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) { RongStandIn.deleteMessages(messageIds, callback); }
    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        RongStandIn.clearHistory(type, targetId, callback);
    }
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        RongStandIn.removeConversation(type, targetId, callback);
    }

    // ---- drafts and blacklist ----
    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content, ResultCallback<Boolean> callback) {
        RongStandIn.saveDraft(type, targetId, content, callback);
    }
    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        RongStandIn.draft(type, targetId, callback);
    }
    public void addToBlacklist(String userId, OperationCallback callback) { RongStandIn.blacklist(userId, true, callback); }
    public void removeFromBlacklist(String userId, OperationCallback callback) { RongStandIn.blacklist(userId, false, callback); }
    public void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) { RongStandIn.blacklistStatus(userId, callback); }
}
