package com.pelsalio.moyuapp;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import local.stubs.moyu.MoyuServer;
import local.testing.Screens;

/** Test-side driver: the shared screen driver plus the server stand-in on the port of the app's server_url setting. */
public class AppRun extends Screens {
    static MoyuServer server;

    public static MoyuServer server() throws IOException {
        if (server == null) {
            String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
            server = MoyuServer.start(Integer.parseInt(url.replaceAll(".*:(\\d+).*", "$1")));
        }
        return server;
    }
}
