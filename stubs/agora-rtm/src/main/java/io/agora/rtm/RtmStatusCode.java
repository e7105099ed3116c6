// Stand-in for Agora RTM 1.x's RtmStatusCode: the state, reason and error numbers reported to listeners.
package io.agora.rtm;

/**
 * Only some of the SDK's codes are declared here; the SDK's class has more in most groups, such as
 * the login timeout error and the interrupted connection change reason, which code built against
 * this stub cannot name.
 */
public class RtmStatusCode {
    public static class ConnectionState {
        public static final int CONNECTION_STATE_DISCONNECTED = 1, CONNECTION_STATE_CONNECTING = 2, CONNECTION_STATE_CONNECTED = 3,
                CONNECTION_STATE_RECONNECTING = 4, CONNECTION_STATE_ABORTED = 5;
    }

    public static class ConnectionChangeReason {
        public static final int CONNECTION_CHANGE_REASON_LOGIN = 1, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2,
                CONNECTION_CHANGE_REASON_LOGIN_FAILURE = 3, CONNECTION_CHANGE_REASON_LOGOUT = 6, CONNECTION_CHANGE_REASON_REMOTE_LOGIN = 8;
    }

    public static class LoginError {
        public static final int LOGIN_ERR_OK = 0, LOGIN_ERR_INVALID_ARGUMENT = 3, LOGIN_ERR_ALREADY_LOGIN = 8;
    }

    public static class PeerMessageError {
        public static final int PEER_MESSAGE_ERR_OK = 0, PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3, PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN = 102;
    }

    public static class InvitationApiCallError {
        public static final int INVITATION_API_CALL_ERR_OK = 0, INVITATION_API_CALL_ERR_INVALID_ARGUMENT = 1,
                INVITATION_API_CALL_ERR_NOT_STARTED = 2, INVITATION_API_CALL_ERR_ALREADY_SENT = 3, INVITATION_API_CALL_ERR_ALREADY_ACCEPT = 4,
                INVITATION_API_CALL_ERR_ALREADY_REFUSE = 5, INVITATION_API_CALL_ERR_ALREADY_CANCEL = 6;
    }

    public static class LocalInvitationState {
        public static final int LOCAL_INVITATION_STATE_IDLE = 0, LOCAL_INVITATION_STATE_SENT_TO_REMOTE = 1,
                LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE = 2, LOCAL_INVITATION_STATE_ACCEPTED_BY_REMOTE = 3,
                LOCAL_INVITATION_STATE_REFUSED_BY_REMOTE = 4, LOCAL_INVITATION_STATE_CANCELED = 5, LOCAL_INVITATION_STATE_FAILURE = 6;
    }

    public static class RemoteInvitationState {
        public static final int REMOTE_INVITATION_STATE_IDLE = 0, REMOTE_INVITATION_STATE_INVITATION_RECEIVED = 1,
                REMOTE_INVITATION_STATE_ACCEPT_SENT_TO_LOCAL = 2, REMOTE_INVITATION_STATE_REFUSED = 3, REMOTE_INVITATION_STATE_ACCEPTED = 4,
                REMOTE_INVITATION_STATE_CANCELED = 5, REMOTE_INVITATION_STATE_FAILURE = 6;
    }

    public static class LocalInvitationError {
        public static final int LOCAL_INVITATION_ERR_OK = 0, LOCAL_INVITATION_ERR_PEER_OFFLINE = 1, LOCAL_INVITATION_ERR_PEER_NO_RESPONSE = 2,
                LOCAL_INVITATION_ERR_INVITATION_EXPIRE = 3, LOCAL_INVITATION_ERR_NOT_LOGGEDIN = 4;
    }

    public static class RemoteInvitationError {
        public static final int REMOTE_INVITATION_ERR_OK = 0, REMOTE_INVITATION_ERR_PEER_OFFLINE = 1, REMOTE_INVITATION_ERR_ACCEPT_FAILURE = 2,
                REMOTE_INVITATION_ERR_INVITATION_EXPIRE = 3;
    }
}
