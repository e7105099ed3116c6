// Stand-in for Agora RTM 1.x's RtmClient: signs a user in to the in-process registry (local.stubs.rtm.RtmStandIn) and sends peer messages.
package io.agora.rtm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import local.stubs.rtm.RtmStandIn;

import static io.agora.rtm.RtmStatusCode.ConnectionChangeReason.*;
import static io.agora.rtm.RtmStatusCode.ConnectionState.*;

public class RtmClient {
    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    private String userId;

    private RtmClient(RtmClientListener listener) { this.listener = listener; }

    /**
     * Only an empty appId is rejected here; the SDK also rejects an unknown App ID.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId is required");
        return new RtmClient(listener);
    }

    String userId() { return userId; }

    /**
     * token is ignored here; the SDK checks it when the project uses tokens.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty()) {
            RtmStandIn.fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_INVALID_ARGUMENT, "user id is empty");
            return;
        }
        if (this.userId != null) {
            RtmStandIn.fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_ALREADY_LOGIN, "already logged in as " + this.userId);
            return;
        }
        this.userId = userId;
        state(CONNECTION_STATE_CONNECTING, CONNECTION_CHANGE_REASON_LOGIN);
        RtmClient old = RtmStandIn.online(userId, this);
        if (old != null && old != this) {
            old.userId = null;
            old.state(CONNECTION_STATE_ABORTED, CONNECTION_CHANGE_REASON_REMOTE_LOGIN);
        }
        state(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        RtmStandIn.ok(callback, null);
    }

    public void logout(ResultCallback<Void> callback) {
        if (userId != null) {
            if (RtmStandIn.client(userId) == this) RtmStandIn.online(userId, null);
            userId = null;
            state(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
        }
        RtmStandIn.ok(callback, null);
    }

    public RtmCallManager getRtmCallManager() { return callManager; }

    public RtmMessage createMessage() { return new RtmMessage(""); }

    public RtmMessage createMessage(String text) { return new RtmMessage(text); }

    /**
     * options are ignored here; the SDK reads them, for instance for offline messaging.
     */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        RtmClient peer = RtmStandIn.client(peerId);
        if (userId == null) {
            RtmStandIn.fail(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN, "not logged in");
        } else if (peer == null) {
            RtmStandIn.fail(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_PEER_UNREACHABLE, peerId + " is offline");
        } else {
            String from = userId;
            RtmMessage copy = new RtmMessage(message.getText());
            if (peer.listener != null) RtmStandIn.post(() -> peer.listener.onMessageReceived(copy, from));
            RtmStandIn.ok(callback, null);
        }
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        Map<String, Boolean> out = new HashMap<>();
        for (String id : peerIds) out.put(id, RtmStandIn.client(id) != null);
        RtmStandIn.ok(callback, out);
    }

    /**
     * Only logs out here; the SDK also frees the client, which must not be used afterwards.
     */
    public void release() { logout(null); }

    private void state(int state, int reason) {
        if (listener != null) RtmStandIn.post(() -> listener.onConnectionStateChanged(state, reason));
    }
}
