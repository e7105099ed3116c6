// Stand-in for the Agora RTM service: the process-wide registry of signed-in users through which invitations and messages travel, with hooks for a test acting as the other party.
package local.stubs.rtm;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class RtmStandIn {
    /** An invitation nobody answers fails after this long (as the service's own expiry). */
    public static long invitationExpiryMs = 60_000;
    private static final Map<String, RtmClient> ONLINE = new HashMap<>();

    private RtmStandIn() {
    }

    /** A test's other party: a client signed in as userId whose call events go to events (messages to listener, may be null). */
    public static RtmClient peer(String userId, RtmCallEventListener events, RtmClientListener listener) {
        try {
            RtmClient c = RtmClient.createInstance(null, "stand-in", listener);
            c.getRtmCallManager().setEventListener(events);
            c.login(null, userId, null);
            return c;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Users now signed in. */
    public static synchronized Set<String> online() { return new LinkedHashSet<>(ONLINE.keySet()); }

    /** The client signed in as userId, or null. */
    public static synchronized RtmClient client(String userId) { return ONLINE.get(userId); }

    /** Signs client in as userId (null client: signs userId out); returns the client it replaces. Used by RtmClient. */
    public static synchronized RtmClient online(String userId, RtmClient client) {
        return client == null ? ONLINE.remove(userId) : ONLINE.put(userId, client);
    }

    /** Signs everybody out (between tests). */
    public static synchronized void reset() { ONLINE.clear(); }

    public static void post(Runnable r) { post(r, 0); }

    public static void post(Runnable r, long delayMs) { new Handler(Looper.getMainLooper()).postDelayed(r, delayMs); }

    public static <T> void ok(ResultCallback<T> cb, T value) { if (cb != null) post(() -> cb.onSuccess(value)); }

    public static void fail(ResultCallback<?> cb, int code, String text) { if (cb != null) post(() -> cb.onFailure(new ErrorInfo(code, text))); }
}
