package com.soldatec.penglive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;

import local.stubs.penglive.PengliveServer;
import local.testing.Screens;

/** Test-side driver: the shared screen driver plus the server stand-in on the port of the app's server_url setting. */
public class AppRun extends Screens {
    static PengliveServer server;
    static Server broker;
    static Application lastApp;
    /** The MQTT clients connected to the broker now, and the topics they are subscribed to. */
    public static final Set<String> mqttClients = ConcurrentHashMap.newKeySet(), subscribed = ConcurrentHashMap.newKeySet();

    public static PengliveServer server() throws IOException {
        if (server == null) {
            server = PengliveServer.start(settingPort(R.string.server_url));
        }
        if (broker == null) broker = broker();
        // The system's part of MqttAndroidClient's bindService: this test's app gets a running MqttService.
        Application app = RuntimeEnvironment.getApplication();
        if (app != lastApp) server.hangUp(); // a new test's app: the earlier apps' sockets end, as their processes would
        lastApp = app;
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.buildService(MqttService.class).create().get().onBind(new Intent()));
        return server;
    }

    /** An MQTT broker on 127.0.0.1:1883, the port MyMqttService connects to; in memory, no telemetry. */
    private static Server broker() throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "1883");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        Server b = new Server();
        b.startServer(new MemoryConfig(p), List.of(new AbstractInterceptHandler() {
            @Override public String getID() { return "subscriptions"; }
            @Override public void onSessionLoopError(Throwable error) { }
            @Override public void onConnect(InterceptConnectMessage m) { mqttClients.add(m.getClientID()); }
            @Override public void onDisconnect(InterceptDisconnectMessage m) { mqttClients.remove(m.getClientID()); }
            @Override public void onSubscribe(InterceptSubscribeMessage m) { subscribed.add(m.getTopicFilter()); }
            @Override public void onUnsubscribe(InterceptUnsubscribeMessage m) { subscribed.remove(m.getTopicFilter()); }
        }));
        return b;
    }
}
