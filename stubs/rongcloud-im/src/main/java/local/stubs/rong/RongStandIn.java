// Stand-in for the RongCloud IM service and the SDK's local message store: an in-memory IM that RongIMClient talks to, with hooks for a test acting as the other party.
package local.stubs.rong;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.RongIMClient.ResultCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Users are known by id. connect(token) signs a user in: the token names the user (see {@link #register}, else the text
 * after the last ':' of the token, else the whole token). Each user has a store (messages, conversations, blacklist).
 * Sending stores the sender's copy and delivers a copy rebuilt through the content class's encode()/byte[] constructor to
 * the target's store; the signed-in user's receive listeners get it (or, if not connected, on the next connect as
 * offline). All callbacks are posted on the main looper.
 */
public final class RongStandIn {
    private static final class Conv {
        final ConversationType type; final String targetId;
        int unread; String draft; boolean exists;
        Conv(ConversationType type, String targetId) { this.type = type; this.targetId = targetId; }
    }

    private static final class Box {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Conv> convs = new LinkedHashMap<>();
        final Set<String> blacklist = new HashSet<>();
        final List<Message> pending = new ArrayList<>();
    }

    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, Box> BOXES = new HashMap<>();
    private static final List<Message> SENT = new ArrayList<>();
    private static final List<RongIMClient.OnReceiveMessageWrapperListener> RECEIVERS = new ArrayList<>();
    private static final List<IRongCoreListener.ConnectionStatusListener> STATUS_LISTENERS = new ArrayList<>();
    private static IRongCoreListener.ConnectionStatusListener imStatusListener;
    private static RongIMClient.OnReceiveMessageWrapperListener mainReceiver;
    public static RongIMClient.OnRecallMessageListener recallListener;
    public static RongIMClient.RCLogInfoListener logListener;
    public static IRongCoreListener.MessageBlockListener blockListener;
    /** Called (on the main looper) with each message the signed-in user sends: lets a test or bot answer as the peer. */
    public static volatile Consumer<Message> peer;

    private static Context context;
    private static String user;
    private static ConnectionStatus status = ConnectionStatus.UNCONNECTED;
    private static int nextId = 1;
    private static long nextUId = 1, lastTime;

    static {
        defaultTypes();
    }

    private RongStandIn() {
    }

    // ================= hooks for tests and the other party =================

    /** Makes token sign in as userId. */
    public static synchronized void register(String token, String userId) { TOKENS.put(token, userId); }

    /** fromUserId sends content to the signed-in user (private chat); returns the receiver's copy. */
    public static Message receive(String fromUserId, MessageContent content) { return receive(fromUserId, content, null); }

    /** As receive(from, content), with the message expansion the sender attached. */
    public static synchronized Message receive(String fromUserId, MessageContent content, Map<String, String> expansion) {
        if (user == null) throw new IllegalStateException("no user signed in");
        return sendAs(fromUserId, user, content, expansion);
    }

    /** fromUserId sends content to toUserId (private chat), e.g. from a server; a user not connected gets it as offline on connect. */
    public static synchronized Message sendAs(String fromUserId, String toUserId, MessageContent content, Map<String, String> expansion) {
        return sendAs(ConversationType.PRIVATE, fromUserId, toUserId, content, expansion);
    }

    /** As sendAs in a conversation of the given type (e.g. SYSTEM: a service's notices, kept under the sender's id). */
    public static synchronized Message sendAs(ConversationType type, String fromUserId, String toUserId, MessageContent content, Map<String, String> expansion) {
        Message m = Message.obtain(toUserId, type, content);
        stamp(m, fromUserId);
        if (expansion != null) m.setExpansion(new HashMap<>(expansion));
        m.setSentStatus(Message.SentStatus.SENT);
        return deliver(m, toUserId);
    }

    /** The messages the app's users sent, oldest first. */
    public static synchronized List<Message> sent() { return new ArrayList<>(SENT); }

    /** owner blocks blocked: blocked's messages to owner fail with REJECTED_BY_BLACKLIST. */
    public static synchronized void blacklist(String owner, String blocked) { box(owner).blacklist.add(blocked); }

    /** owner unblocks blocked. */
    public static synchronized void unblock(String owner, String blocked) { box(owner).blacklist.remove(blocked); }

    /** The sender of received (a message the signed-in user got) recalls it: every copy becomes the notice, and the recall listener hears of it. */
    public static synchronized void recallAs(Message received) {
        List<Message> copies = copies(received.getUId());
        if (copies.isEmpty()) throw new IllegalArgumentException("no such message");
        RecallNotificationMessage ntf = new RecallNotificationMessage(received.getSenderUserId(), now(), received.getObjectName());
        for (Message copy : copies) {
            copy.setContent(ntf);
            copy.setObjectName("RC:RcNtf");
        }
        RongIMClient.OnRecallMessageListener l = recallListener;
        if (l != null) for (Message copy : copies) if (user != null && copy.getMessageDirection() == Message.MessageDirection.RECEIVE) post(() -> l.onMessageRecalled(copy, ntf));
    }

    /** Reports a connection state to the listeners, as the service does (e.g. KICKED_OFFLINE_BY_OTHER_CLIENT signs the user out). */
    public static synchronized void setStatus(ConnectionStatus s) {
        if (s == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT || s == ConnectionStatus.CONN_USER_BLOCKED
                || s == ConnectionStatus.TOKEN_INCORRECT) user = null;
        report(s);
    }

    /** Forgets users, messages, listeners and types registered by the app (between tests). */
    public static synchronized void reset() {
        TYPES.clear(); TOKENS.clear(); BOXES.clear(); SENT.clear(); RECEIVERS.clear(); STATUS_LISTENERS.clear();
        imStatusListener = null; mainReceiver = null; recallListener = null; logListener = null; blockListener = null; peer = null;
        user = null; status = ConnectionStatus.UNCONNECTED; context = null;
        defaultTypes();
    }

    // ================= used by RongIMClient / RongCoreClient =================

    /**
     * A new app (another application context: in the tests, each test's) starts with an empty service, no stored messages or
     * conversations, signed out, and without the listeners the screens of an earlier one added.
     */
    public static synchronized void init(Context ctx, String appKey) {
        if (ctx == null) throw new IllegalArgumentException("context is required");
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // Messages, conversations and blacklists live only in memory and are dropped whenever init
        // sees another application context, whereas IMLib keeps each user's messages in an
        // on-device database.
        if (app != context) {
            BOXES.clear(); SENT.clear(); RECEIVERS.clear(); STATUS_LISTENERS.clear();
            user = null; status = ConnectionStatus.UNCONNECTED;
        }
        context = app;
    }

    public static synchronized void registerType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        try {
            type.getDeclaredConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no (byte[]) constructor");
        }
        TYPES.put(tag.value(), type);
    }

    public static synchronized void connect(String token, RongIMClient.ConnectCallback cb) {
        if (context == null) {
            post(() -> cb.onError(RongIMClient.ConnectionErrorCode.RC_CLIENT_NOT_INIT));
            return;
        }
        String id = userOf(token);
        if (id == null) {
            post(() -> cb.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            report(ConnectionStatus.TOKEN_INCORRECT);
            return;
        }
        if (id.equals(user) && status == ConnectionStatus.CONNECTED) {
            post(() -> cb.onSuccess(id));
            return;
        }
        user = id;
        report(ConnectionStatus.CONNECTING);
        post(() -> cb.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
        report(ConnectionStatus.CONNECTED);
        post(() -> cb.onSuccess(id));
        List<Message> waiting = new ArrayList<>(box(id).pending);
        box(id).pending.clear();
        for (int i = 0; i < waiting.size(); i++) notifyReceived(waiting.get(i), waiting.size() - 1 - i, true);
    }

    public static synchronized void disconnect(boolean logout) {
        if (logout) user = null;
        if (status != ConnectionStatus.SIGN_OUT) report(ConnectionStatus.SIGN_OUT);
    }

    public static synchronized String currentUserId() { return user; }

    public static synchronized ConnectionStatus status() { return status; }

    public static synchronized void setReceiveListener(RongIMClient.OnReceiveMessageWrapperListener l) { mainReceiver = l; }
    public static synchronized void addReceiveListener(RongIMClient.OnReceiveMessageWrapperListener l) { if (!RECEIVERS.contains(l)) RECEIVERS.add(l); }
    public static synchronized void removeReceiveListener(RongIMClient.OnReceiveMessageWrapperListener l) { RECEIVERS.remove(l); }
    public static synchronized void setStatusListener(IRongCoreListener.ConnectionStatusListener l) { imStatusListener = l; }
    public static synchronized void addStatusListener(IRongCoreListener.ConnectionStatusListener l) { if (!STATUS_LISTENERS.contains(l)) STATUS_LISTENERS.add(l); }
    public static synchronized void removeStatusListener(IRongCoreListener.ConnectionStatusListener l) { STATUS_LISTENERS.remove(l); }

    /** Stores the sender's copy (onAttached), then delivers it (onSuccess) or fails (onError). */
    public static synchronized void send(Message m, IRongCallback.ISendMessageCallback cb) {
        MessageContent c = m.getContent();
        MessageTag tag = c == null ? null : c.getClass().getAnnotation(MessageTag.class);
        if (tag == null || TYPES.get(tag.value()) != c.getClass() || m.getTargetId() == null) {
            m.setSentStatus(Message.SentStatus.FAILED);
            if (cb != null) post(() -> cb.onError(m, ErrorCode.PARAMETER_ERROR));
            return;
        }
        if (m.getConversationType() == null) m.setConversationType(ConversationType.PRIVATE);
        stamp(m, user);
        m.setSentStatus(Message.SentStatus.SENDING);
        if (user != null && persisted(tag)) store(user, m, false);
        if (cb != null) cb.onAttached(m);
        ErrorCode error = user == null || status != ConnectionStatus.CONNECTED ? ErrorCode.RC_NET_CHANNEL_INVALID
                : box(m.getTargetId()).blacklist.contains(user) ? ErrorCode.REJECTED_BY_BLACKLIST : null;
        if (error != null) {
            m.setSentStatus(Message.SentStatus.FAILED);
            if (cb != null) post(() -> cb.onError(m, error));
            return;
        }
        if (c instanceof HQVoiceMessage && ((HQVoiceMessage) c).getMediaUrl() == null) {
            ((HQVoiceMessage) c).setMediaUrl(((HQVoiceMessage) c).getLocalPath());
            if (cb instanceof IRongCallback.ISendMediaMessageCallback) post(() -> ((IRongCallback.ISendMediaMessageCallback) cb).onProgress(m, 100));
        }
        m.setSentStatus(Message.SentStatus.SENT);
        SENT.add(m);
        if (!m.getTargetId().equals(user)) deliver(m, m.getTargetId());
        if (cb != null) post(() -> cb.onSuccess(m));
        Consumer<Message> p = peer;
        if (p != null) post(() -> p.accept(m));
    }

    public static synchronized void insertOutgoing(ConversationType type, String targetId, Message.SentStatus s, MessageContent content,
                                                   ResultCallback<Message> cb) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        if (user == null || tag == null) {
            fail(cb, user == null ? ErrorCode.RC_CLIENT_NOT_INIT : ErrorCode.PARAMETER_ERROR);
            return;
        }
        Message m = Message.obtain(targetId, type, content);
        stamp(m, user);
        m.setSentStatus(s);
        store(user, m, false);
        ok(cb, m);
    }

    public static synchronized void recall(Message m, ResultCallback<RecallNotificationMessage> cb) {
        List<Message> copies = copies(m.getUId());
        if (user == null || copies.isEmpty() || !user.equals(m.getSenderUserId())) {
            fail(cb, ErrorCode.RC_RECALL_PARAMETER_INVALID);
            return;
        }
        RecallNotificationMessage ntf = new RecallNotificationMessage(user, now(), m.getObjectName());
        if (m.getContent() instanceof TextMessage) ntf.setRecallContent(((TextMessage) m.getContent()).getContent());
        for (Message copy : copies) {
            copy.setContent(ntf);
            copy.setObjectName("RC:RcNtf");
        }
        m.setContent(ntf);
        m.setObjectName("RC:RcNtf");
        ok(cb, ntf);
    }

    public static synchronized void updateExpansion(Map<String, String> expansion, String uid, RongIMClient.OperationCallback cb) {
        List<Message> copies = copies(uid);
        if (copies.isEmpty() || expansion == null) {
            if (cb != null) post(() -> cb.onError(ErrorCode.PARAMETER_ERROR));
            return;
        }
        for (Message copy : copies) {
            HashMap<String, String> e = copy.getExpansion() == null ? new HashMap<>() : copy.getExpansion();
            e.putAll(expansion);
            copy.setExpansion(e);
        }
        if (cb != null) post(cb::onSuccess);
    }

    public static synchronized void setExtra(int messageId, String value, ResultCallback<Boolean> cb) {
        Message m = byId(messageId);
        if (m != null) m.setExtra(value);
        ok(cb, m != null);
    }

    public static synchronized void conversations(ResultCallback<List<Conversation>> cb, ConversationType... types) {
        if (user == null) { fail(cb, ErrorCode.RC_CLIENT_NOT_INIT); return; }
        List<Conversation> list = new ArrayList<>();
        for (Conv c : box(user).convs.values()) if (c.exists && matches(c.type, types)) list.add(snapshot(c));
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        ok(cb, list);
    }

    public static synchronized void conversation(ConversationType type, String targetId, ResultCallback<Conversation> cb) {
        Conv c = user == null ? null : box(user).convs.get(key(type, targetId));
        ok(cb, c != null && c.exists ? snapshot(c) : null);
    }

    /** Newest first: FRONT = sent before timestamp (0 = no limit) or below oldestId (&lt;= 0 = no limit); BEHIND = sent after timestamp. */
    public static synchronized void history(ConversationType type, String targetId, List<String> objectNames, int oldestId, long timestamp,
                                            int count, RongCommonDefine.GetMessageDirection dir, ResultCallback<List<Message>> cb) {
        if (user == null) { fail(cb, ErrorCode.RC_CLIENT_NOT_INIT); return; }
        List<Message> out = new ArrayList<>();
        List<Message> all = box(user).messages;
        boolean front = dir != RongCommonDefine.GetMessageDirection.BEHIND;
        for (int i = front ? all.size() - 1 : 0; front ? i >= 0 : i < all.size(); i += front ? -1 : 1) {
            Message m = all.get(i);
            if (m.getConversationType() != type || !m.getTargetId().equals(targetId)) continue;
            if (objectNames != null && !objectNames.contains(m.getObjectName())) continue;
            if (oldestId > 0 && m.getMessageId() >= oldestId) continue;
            if (timestamp > 0 && (front ? m.getSentTime() >= timestamp : m.getSentTime() <= timestamp)) continue;
            out.add(m);
            if (out.size() >= count) break;
        }
        ok(cb, out);
    }

    public static synchronized void unread(ResultCallback<Integer> cb, String targetId, ConversationType... types) {
        int n = 0;
        if (user != null) for (Conv c : box(user).convs.values())
            if (c.exists && matches(c.type, types) && (targetId == null || targetId.equals(c.targetId))) n += c.unread;
        ok(cb, n);
    }

    public static synchronized void clearUnread(ConversationType type, String targetId, ResultCallback<Boolean> cb) {
        Conv c = user == null ? null : box(user).convs.get(key(type, targetId));
        if (c != null) c.unread = 0;
        ok(cb, c != null);
    }

    public static synchronized void deleteMessages(int[] ids, ResultCallback<Boolean> cb) {
        if (user == null || ids == null) { fail(cb, ErrorCode.PARAMETER_ERROR); return; }
        Set<Integer> gone = new HashSet<>();
        for (int id : ids) gone.add(id);
        box(user).messages.removeIf(m -> gone.contains(m.getMessageId()));
        ok(cb, true);
    }

    public static synchronized void clearHistory(ConversationType type, String targetId, ResultCallback<Boolean> cb) {
        if (user == null) { fail(cb, ErrorCode.RC_CLIENT_NOT_INIT); return; }
        box(user).messages.removeIf(m -> m.getConversationType() == type && targetId.equals(m.getTargetId()));
        Conv c = box(user).convs.get(key(type, targetId));
        if (c != null) c.unread = 0;
        ok(cb, true);
    }

    public static synchronized void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> cb) {
        Conv c = user == null ? null : box(user).convs.get(key(type, targetId));
        if (c != null) { c.exists = false; c.unread = 0; c.draft = null; }
        ok(cb, c != null);
    }

    public static synchronized void saveDraft(ConversationType type, String targetId, String content, ResultCallback<Boolean> cb) {
        if (user == null) { fail(cb, ErrorCode.RC_CLIENT_NOT_INIT); return; }
        Conv c = conv(user, type, targetId);
        c.draft = content == null || content.isEmpty() ? null : content;
        if (c.draft != null) c.exists = true;
        ok(cb, true);
    }

    public static synchronized void draft(ConversationType type, String targetId, ResultCallback<String> cb) {
        Conv c = user == null ? null : box(user).convs.get(key(type, targetId));
        ok(cb, c == null ? null : c.draft);
    }

    public static synchronized void blacklist(String userId, boolean add, RongIMClient.OperationCallback cb) {
        if (user == null || userId == null) {
            if (cb != null) post(() -> cb.onError(ErrorCode.PARAMETER_ERROR));
            return;
        }
        if (add) box(user).blacklist.add(userId); else box(user).blacklist.remove(userId);
        if (cb != null) post(cb::onSuccess);
    }

    public static synchronized void blacklistStatus(String userId, ResultCallback<RongIMClient.BlacklistStatus> cb) {
        if (user == null) { fail(cb, ErrorCode.RC_CLIENT_NOT_INIT); return; }
        ok(cb, box(user).blacklist.contains(userId) ? RongIMClient.BlacklistStatus.IN_BLACK_LIST : RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    // ================= internals =================

    private static void defaultTypes() {
        for (Class<? extends MessageContent> t : Arrays.asList(TextMessage.class, HQVoiceMessage.class, CommandMessage.class,
                RecallNotificationMessage.class)) registerType(t);
    }

    private static String userOf(String token) {
        if (token == null || token.isEmpty()) return null;
        if (TOKENS.containsKey(token)) return TOKENS.get(token);
        String id = token.substring(token.lastIndexOf(':') + 1);
        return id.isEmpty() ? null : id;
    }

    /** Gives m its sender, time and shared UId. */
    private static void stamp(Message m, String sender) {
        m.setSenderUserId(sender);
        m.setObjectName(m.getContent().getClass().getAnnotation(MessageTag.class).value());
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentTime(now());
        m.setUId("RC-" + (nextUId++));
    }

    /** The receiver's copy: content rebuilt from its bytes, stored and reported to the receiver. */
    private static Message deliver(Message m, String to) {
        MessageTag tag = m.getContent().getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> type = TYPES.get(tag.value());
        if (type == null) throw new IllegalStateException("message type " + tag.value() + " is not registered");
        Message r = Message.obtain(m.getSenderUserId(), m.getConversationType(), decode(type, m.getContent().encode()));
        r.setSenderUserId(m.getSenderUserId());
        r.setObjectName(tag.value());
        r.setMessageDirection(Message.MessageDirection.RECEIVE);
        r.setSentStatus(Message.SentStatus.SENT);
        r.setSentTime(m.getSentTime());
        r.setReceivedTime(now());
        r.setUId(m.getUId());
        if (m.getExpansion() != null) r.setExpansion(new HashMap<>(m.getExpansion()));
        r.setCanIncludeExpansion(m.isCanIncludeExpansion());
        if (persisted(tag)) store(to, r, (tag.flag() & 2) != 0);
        // A copy for a user who is not connected waits in pending with no time limit until their
        // next connect, whereas the RongCloud service keeps offline messages only for a limited
        // time.
        if (to.equals(user) && status == ConnectionStatus.CONNECTED) notifyReceived(r, 0, false);
        else box(to).pending.add(r);
        return r;
    }

    private static MessageContent decode(Class<? extends MessageContent> type, byte[] bytes) {
        try {
            Constructor<? extends MessageContent> k = type.getDeclaredConstructor(byte[].class);
            k.setAccessible(true);
            return k.newInstance((Object) bytes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + type.getName(), e);
        }
    }

    private static void notifyReceived(Message r, int left, boolean offline) {
        List<RongIMClient.OnReceiveMessageWrapperListener> all = new ArrayList<>(RECEIVERS);
        if (mainReceiver != null && !all.contains(mainReceiver)) all.add(0, mainReceiver);
        for (RongIMClient.OnReceiveMessageWrapperListener l : all) post(() -> l.onReceived(r, left, false, offline));
    }

    private static void store(String owner, Message m, boolean counted) {
        m.setMessageId(nextId++);
        Box b = box(owner);
        b.messages.add(m);
        Conv c = conv(owner, m.getConversationType(), m.getTargetId());
        c.exists = true;
        if (counted) c.unread++;
    }

    private static Conversation snapshot(Conv c) {
        Conversation s = new Conversation();
        s.setConversationType(c.type);
        s.setTargetId(c.targetId);
        s.setUnreadMessageCount(c.unread);
        s.setDraft(c.draft);
        List<Message> all = box(user).messages;
        for (int i = all.size() - 1; i >= 0; i--) {
            Message m = all.get(i);
            if (m.getConversationType() == c.type && c.targetId.equals(m.getTargetId())) {
                s.setLatestMessage(m.getContent());
                s.setLatestMessageId(m.getMessageId());
                s.setObjectName(m.getObjectName());
                s.setSenderUserId(m.getSenderUserId());
                s.setSentTime(m.getSentTime());
                s.setReceivedTime(m.getReceivedTime());
                break;
            }
        }
        return s;
    }

    private static List<Message> copies(String uid) {
        List<Message> out = new ArrayList<>();
        if (uid == null) return out;
        for (Box b : BOXES.values()) for (Message m : b.messages) if (uid.equals(m.getUId())) out.add(m);
        for (Message m : SENT) if (uid.equals(m.getUId()) && !out.contains(m)) out.add(m);
        return out;
    }

    private static Message byId(int id) {
        if (user != null) for (Message m : box(user).messages) if (m.getMessageId() == id) return m;
        return null;
    }

    private static void report(ConnectionStatus s) {
        status = s;
        List<IRongCoreListener.ConnectionStatusListener> all = new ArrayList<>(STATUS_LISTENERS);
        if (imStatusListener != null) all.add(0, imStatusListener);
        for (IRongCoreListener.ConnectionStatusListener l : all) post(() -> l.onChanged(s));
    }

    private static boolean persisted(MessageTag tag) { return (tag.flag() & MessageTag.ISPERSISTED) != 0; }

    private static boolean matches(ConversationType t, ConversationType... types) {
        return types == null || types.length == 0 || Arrays.asList(types).contains(t);
    }

    private static String key(ConversationType type, String targetId) { return type + ":" + targetId; }

    private static Conv conv(String owner, ConversationType type, String targetId) {
        return box(owner).convs.computeIfAbsent(key(type, targetId), k -> new Conv(type, targetId));
    }

    private static Box box(String owner) { return BOXES.computeIfAbsent(owner, k -> new Box()); }

    /** Strictly increasing, so messages sent in one millisecond keep their order. */
    private static long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static <T> void ok(ResultCallback<T> cb, T value) { if (cb != null) post(() -> cb.onSuccess(value)); }

    private static void fail(ResultCallback<?> cb, ErrorCode e) { if (cb != null) post(() -> cb.onError(e)); }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
