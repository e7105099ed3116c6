package com.peldazo.diaoyu;


import java.io.IOException;

import local.stubs.diaoyu.DiaoyuServer;
import local.testing.Screens;

/** Test-side driver: the shared screen driver plus the server stand-in on the port of the app's server_url setting. */
public class AppRun extends Screens {
    static DiaoyuServer server;

    public static DiaoyuServer server() throws IOException {
        if (server == null) {
            server = DiaoyuServer.start(settingPort(R.string.server_url));
        }
        return server;
    }
}
