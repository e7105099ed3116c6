// Stand-in for Agora RTM 1.x's RtmCallManager: call invitations between signed-in users of the in-process registry; each side's RtmCallEventListener hears what happens.
package io.agora.rtm;

import local.stubs.rtm.RtmStandIn;

import static io.agora.rtm.RtmStatusCode.InvitationApiCallError.*;
import static io.agora.rtm.RtmStatusCode.LocalInvitationState.*;
import static io.agora.rtm.RtmStatusCode.RemoteInvitationState.*;

public class RtmCallManager {
    private final RtmClient client;
    private RtmCallEventListener listener;

    RtmCallManager(RtmClient client) { this.client = client; }

    public void setEventListener(RtmCallEventListener listener) { this.listener = listener; }

    public LocalInvitation createLocalInvitation(String calleeId) { return new LocalInvitation(calleeId); }

    public void sendLocalInvitation(LocalInvitation inv, ResultCallback<Void> callback) {
        synchronized (RtmStandIn.class) {
            if (inv == null || inv.getCalleeId() == null) { RtmStandIn.fail(callback, INVITATION_API_CALL_ERR_INVALID_ARGUMENT, "no callee"); return; }
            if (inv.state != LOCAL_INVITATION_STATE_IDLE) { RtmStandIn.fail(callback, INVITATION_API_CALL_ERR_ALREADY_SENT, "already sent"); return; }
            inv.caller = client;
            if (client.userId() == null) {
                inv.state = LOCAL_INVITATION_STATE_FAILURE;
                RtmStandIn.fail(callback, INVITATION_API_CALL_ERR_NOT_STARTED, "not logged in");
                local(inv, l -> l.onLocalInvitationFailure(inv, RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_NOT_LOGGEDIN));
                return;
            }
            inv.state = LOCAL_INVITATION_STATE_SENT_TO_REMOTE;
            RtmStandIn.ok(callback, null);
            RtmClient callee = RtmStandIn.client(inv.getCalleeId());
            if (callee == null) {
                inv.state = LOCAL_INVITATION_STATE_FAILURE;
                local(inv, l -> l.onLocalInvitationFailure(inv, RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_PEER_OFFLINE));
                return;
            }
            RemoteInvitation remote = new RemoteInvitation(client.userId(), inv.getContent(), inv.getChannelId());
            remote.callee = callee;
            remote.local = inv;
            inv.remote = remote;
            inv.state = LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE;
            local(inv, l -> l.onLocalInvitationReceivedByPeer(inv));
            remote(remote, l -> l.onRemoteInvitationReceived(remote));
            RtmStandIn.post(() -> expire(inv), RtmStandIn.invitationExpiryMs);
        }
    }

    public void cancelLocalInvitation(LocalInvitation inv, ResultCallback<Void> callback) {
        synchronized (RtmStandIn.class) {
            if (inv == null || !pending(inv)) { RtmStandIn.fail(callback, INVITATION_API_CALL_ERR_NOT_STARTED, "not pending"); return; }
            inv.state = LOCAL_INVITATION_STATE_CANCELED;
            RtmStandIn.ok(callback, null);
            local(inv, l -> l.onLocalInvitationCanceled(inv));
            RemoteInvitation remote = inv.remote;
            if (remote != null) {
                remote.state = REMOTE_INVITATION_STATE_CANCELED;
                remote(remote, l -> l.onRemoteInvitationCanceled(remote));
            }
        }
    }

    public void acceptRemoteInvitation(RemoteInvitation remote, ResultCallback<Void> callback) { answer(remote, true, callback); }

    public void refuseRemoteInvitation(RemoteInvitation remote, ResultCallback<Void> callback) { answer(remote, false, callback); }

    private void answer(RemoteInvitation remote, boolean accept, ResultCallback<Void> callback) {
        synchronized (RtmStandIn.class) {
            if (remote == null || remote.state != REMOTE_INVITATION_STATE_INVITATION_RECEIVED) {
                RtmStandIn.fail(callback, remote == null ? INVITATION_API_CALL_ERR_INVALID_ARGUMENT
                        : remote.state == REMOTE_INVITATION_STATE_ACCEPTED ? INVITATION_API_CALL_ERR_ALREADY_ACCEPT
                        : remote.state == REMOTE_INVITATION_STATE_REFUSED ? INVITATION_API_CALL_ERR_ALREADY_REFUSE
                        : INVITATION_API_CALL_ERR_ALREADY_CANCEL, "invitation is no longer open");
                return;
            }
            LocalInvitation inv = remote.local;
            inv.setResponse(remote.getResponse());
            RtmStandIn.ok(callback, null);
            if (accept) {
                remote.state = REMOTE_INVITATION_STATE_ACCEPTED;
                inv.state = LOCAL_INVITATION_STATE_ACCEPTED_BY_REMOTE;
                remote(remote, l -> l.onRemoteInvitationAccepted(remote));
                local(inv, l -> l.onLocalInvitationAccepted(inv, remote.getResponse()));
            } else {
                remote.state = REMOTE_INVITATION_STATE_REFUSED;
                inv.state = LOCAL_INVITATION_STATE_REFUSED_BY_REMOTE;
                remote(remote, l -> l.onRemoteInvitationRefused(remote));
                local(inv, l -> l.onLocalInvitationRefused(inv, remote.getResponse()));
            }
        }
    }

    /** Nobody answered in time: both sides hear INVITATION_EXPIRE. */
    private static void expire(LocalInvitation inv) {
        synchronized (RtmStandIn.class) {
            if (inv.state != LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE) return;
            RemoteInvitation remote = inv.remote;
            inv.state = LOCAL_INVITATION_STATE_FAILURE;
            remote.state = REMOTE_INVITATION_STATE_FAILURE;
            local(inv, l -> l.onLocalInvitationFailure(inv, RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_INVITATION_EXPIRE));
            remote(remote, l -> l.onRemoteInvitationFailure(remote, RtmStatusCode.RemoteInvitationError.REMOTE_INVITATION_ERR_INVITATION_EXPIRE));
        }
    }

    private static boolean pending(LocalInvitation inv) {
        return inv.state == LOCAL_INVITATION_STATE_SENT_TO_REMOTE || inv.state == LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE;
    }

    private interface Event { void on(RtmCallEventListener l); }

    /** Posts to the caller's listener as set when the event runs (screens swap listeners). */
    private static void local(LocalInvitation inv, Event e) { deliver(inv.caller, e); }

    private static void remote(RemoteInvitation remote, Event e) { deliver(remote.callee, e); }

    private static void deliver(RtmClient to, Event e) {
        RtmStandIn.post(() -> {
            RtmCallEventListener l = to.getRtmCallManager().listener;
            if (l != null) e.on(l);
        });
    }
}
