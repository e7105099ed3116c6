package com.pelsalio.moyuapp;


import java.io.IOException;

import local.stubs.moyu.MoyuServer;
import local.testing.Screens;

/** Test-side driver: the shared screen driver plus the server stand-in on the port of the app's server_url setting. */
public class AppRun extends Screens {
    static MoyuServer server;

    public static MoyuServer server() throws IOException {
        if (server == null) {
            server = MoyuServer.start(settingPort(R.string.server_url));
        }
        return server;
    }
}
