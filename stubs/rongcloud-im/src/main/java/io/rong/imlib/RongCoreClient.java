// Stand-in for RongCloud IMLib 5's RongCoreClient: the connection-state listener list (the IM itself is RongIMClient over local.stubs.rong.RongStandIn).
package io.rong.imlib;

import local.stubs.rong.RongStandIn;

public class RongCoreClient {
    private RongCoreClient() {
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        RongStandIn.addStatusListener(listener);
    }

    public static void removeConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        RongStandIn.removeStatusListener(listener);
    }
}
