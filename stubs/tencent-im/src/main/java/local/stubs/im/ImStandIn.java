// Stand-in for the Tencent IM service behind imsdk/TUIKit: keeps the login, messages, read marks, pinned and removed
// conversations in memory and tells the kit's listeners on the main thread. Tests play the other party via receive().
package local.stubs.im;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImStandIn {
    /** One text message; peer is the receiver (C2C) or the group id. */
    public static final class Message {
        public final String sender, peer, text;
        public final boolean group;
        public final long time, seq;

        Message(String sender, String peer, boolean group, String text, long seq) {
            this.sender = sender; this.peer = peer; this.group = group; this.text = text; this.seq = seq;
            time = System.currentTimeMillis();
        }
    }

    /** One conversation of the logged-in user. */
    public static final class Conversation {
        public final String id;
        public final boolean group, top;
        public final Message last;
        public final int unread;

        Conversation(String id, boolean group, boolean top, Message last, int unread) {
            this.id = id; this.group = group; this.top = top; this.last = last; this.unread = unread;
        }
    }

    private static final List<Message> messages = new ArrayList<>();
    private static final Map<String, Long> readSeq = new HashMap<>(), hiddenUpTo = new HashMap<>();
    private static final Set<String> top = new HashSet<>();
    private static final List<Runnable> listeners = new CopyOnWriteArrayList<>(), offlineHooks = new CopyOnWriteArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String user;
    private static long seq;

    private ImStandIn() {}

    public static synchronized String loginUser() { return user; }

    public static void login(String id) { synchronized (ImStandIn.class) { user = id; } changed(); }

    public static void logout() { synchronized (ImStandIn.class) { user = null; } changed(); }

    /** For tests: the peer from sends text to the logged-in user. */
    public static void receive(String from, String text) { send(from, loginUser(), false, text); }

    /** For tests: from writes text in group groupId. */
    public static void receiveGroup(String from, String groupId, String text) { send(from, groupId, true, text); }

    /** For tests: the service ends this login (another device logged in); the kit reports onForceOffline. */
    public static void forceOffline() {
        logout();
        main.post(() -> { for (Runnable r : offlineHooks) r.run(); });
    }

    public static void send(String sender, String peer, boolean group, String text) {
        if (sender == null || peer == null) return;
        synchronized (ImStandIn.class) { messages.add(new Message(sender, peer, group, text, ++seq)); }
        changed();
    }

    /** The messages of one conversation of the logged-in user, oldest first. */
    public static synchronized List<Message> messages(String id, boolean group) {
        List<Message> out = new ArrayList<>();
        for (Message m : messages) if (key(m) != null && key(m).equals(key(id, group))) out.add(m);
        return out;
    }

    /** The logged-in user's conversations: pinned first, then newest first; removed ones come back with a newer message. */
    public static synchronized List<Conversation> conversations() {
        Map<String, Message> last = new LinkedHashMap<>();
        for (Message m : messages) { String k = key(m); if (k != null) last.put(k, m); }
        List<Conversation> out = new ArrayList<>();
        for (Map.Entry<String, Message> e : last.entrySet()) {
            String k = e.getKey();
            Long hidden = hiddenUpTo.get(user + "\n" + k);
            if (hidden != null && e.getValue().seq <= hidden) continue;
            Message m = e.getValue();
            out.add(new Conversation(m.group ? m.peer : m.sender.equals(user) ? m.peer : m.sender, m.group, top.contains(user + "\n" + k), m, unread(k)));
        }
        Collections.sort(out, (a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.last.seq, a.last.seq));
        return out;
    }

    public static synchronized int unread(String id, boolean group) { return user == null ? 0 : unread(key(id, group)); }

    public static synchronized int unreadTotal() {
        int n = 0;
        for (Conversation c : conversations()) n += c.unread;
        return n;
    }

    public static void markRead(String id, boolean group) {
        synchronized (ImStandIn.class) {
            if (user == null || unread(key(id, group)) == 0) return;
            readSeq.put(user + "\n" + key(id, group), seq);
        }
        changed();
    }

    public static void setTop(String id, boolean group, boolean isTop) {
        synchronized (ImStandIn.class) {
            if (user == null) return;
            if (isTop) top.add(user + "\n" + key(id, group)); else top.remove(user + "\n" + key(id, group));
        }
        changed();
    }

    /** Removes the conversation from the list (its messages count as read) until a newer message comes. */
    public static void delete(String id, boolean group) {
        synchronized (ImStandIn.class) {
            if (user == null) return;
            hiddenUpTo.put(user + "\n" + key(id, group), seq);
            readSeq.put(user + "\n" + key(id, group), seq);
            top.remove(user + "\n" + key(id, group));
        }
        changed();
    }

    /** r runs on the main thread after each change. */
    public static void addListener(Runnable r) { if (!listeners.contains(r)) listeners.add(r); }

    public static void removeListener(Runnable r) { listeners.remove(r); }

    public static void addOfflineHook(Runnable r) { if (!offlineHooks.contains(r)) offlineHooks.add(r); }

    private static void changed() { main.post(() -> { for (Runnable r : listeners) r.run(); }); }

    private static String key(String id, boolean group) { return (group ? "g:" : "c:") + id; }

    private static String key(Message m) {
        if (user == null) return null;
        if (m.group) return key(m.peer, true);
        if (m.sender.equals(user)) return key(m.peer, false);
        return m.peer.equals(user) ? key(m.sender, false) : null;
    }

    private static int unread(String k) {
        Long read = readSeq.get(user + "\n" + k);
        int n = 0;
        for (Message m : messages) if (k.equals(key(m)) && !m.sender.equals(user) && (read == null || m.seq > read)) n++;
        return n;
    }
}
