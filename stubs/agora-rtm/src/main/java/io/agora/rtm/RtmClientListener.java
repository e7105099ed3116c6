// Stand-in for Agora RTM 1.x's RtmClientListener: connection changes and peer messages.
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);
    void onMessageReceived(RtmMessage message, String peerId);
    void onTokenExpired();
    void onPeersOnlineStatusChanged(Map<String, Integer> status);
}
