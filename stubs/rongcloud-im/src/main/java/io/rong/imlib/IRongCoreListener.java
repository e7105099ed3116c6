// Stand-in for RongCloud IMLib 5's IRongCoreListener: connection-state and blocked-message listeners.
package io.rong.imlib;

import io.rong.imlib.model.BlockedMessageInfo;

public interface IRongCoreListener {
    interface ConnectionStatusListener {
        /** In the SDK's order (the app switches on ordinal()). */
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), CONNECTING(1), UNCONNECTED(2), KICKED_OFFLINE_BY_OTHER_CLIENT(3),
            TOKEN_INCORRECT(4), CONN_USER_BLOCKED(6), SIGN_OUT(12), SUSPEND(13), TIMEOUT(14);
            private final int value;
            ConnectionStatus(int value) { this.value = value; }
            public int getValue() { return value; }
        }

        void onChanged(ConnectionStatus status);
    }

    interface MessageBlockListener {
        void onMessageBlock(BlockedMessageInfo info);
    }
}
