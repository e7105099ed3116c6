// Stand-in for Agora RTM 1.x's SendMessageOptions (kept, no effect: every message goes to an online peer at once).
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}
