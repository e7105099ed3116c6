package com.soldatec.penglive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.kd.current.util.MyMqttService;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.OkGo;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;

import local.stubs.penglive.PengliveServer;
import local.testing.Screens;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Test-side driver: the shared screen driver plus the server stand-in on the port of the app's server_url setting. */
public class AppRun extends Screens {
    static PengliveServer server;
    static Server broker;
    static Application lastApp;
    /** What the last app's process held: its MQTT service and client, and its HTTP client. */
    static MqttService lastMqttService;
    static MqttAndroidClient lastMqttClient;
    static OkHttpClient lastHttp;
    /** The MQTT clients connected to the broker now, and the topics they are subscribed to. */
    public static final Set<String> mqttClients = ConcurrentHashMap.newKeySet(), subscribed = ConcurrentHashMap.newKeySet();
    private static final Map<String, Set<String>> topics = new HashMap<>();

    public static PengliveServer server() throws IOException {
        if (server == null) {
            server = PengliveServer.start(settingPort(R.string.server_url));
        }
        if (broker == null) broker = broker();
        Application app = RuntimeEnvironment.getApplication();
        if (app != lastApp) { // a new test's app: what the earlier app's process held ends, as it would with that process
            server.hangUp();
            endLastApp();
            lastApp = app;
            // The system's part of MqttAndroidClient's bindService: this test's app gets a running MqttService.
            lastMqttService = Robolectric.buildService(MqttService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), lastMqttService.onBind(new Intent()));
            lastMqttClient = field(MyMqttService.getMyMqtt(), "mqttAndroidClient");
            lastHttp = OkGo.getInstance().getOkHttpClient();
            noTapYet();
        }
        return server;
    }

    /**
     * The earlier app's process is gone: its HTTP answers still on the way reach no screen, its MQTT client hears no more
     * broadcasts, and its MQTT connection drops without a word (the broker has let go of it before this app connects). The
     * app's MyMqttService lives as long as the process and keeps one client id; here one JVM holds all the tests' apps.
     */
    private static void endLastApp() {
        if (lastHttp != null) lastHttp.dispatcher().cancelAll();
        if (lastMqttClient != null) lastMqttClient.unregisterResources();
        if (lastMqttService == null) return;
        Map<String, Object> connections = field(lastMqttService, "connections");
        for (Object c : connections.values()) {
            // A connect on its way (MainActivity's connects when the looper next runs) lands or fails first: a
            // disconnect before its CONNECT is sent would leave the broker holding the client once it is.
            waitFor(() -> !(Boolean) field(c, "isConnecting"), 10000);
            MqttAsyncClient client = field(c, "myClient");
            if (client == null) continue;
            String id = client.getClientId();
            try {
                client.disconnectForcibly(0, 1000, true);
            } catch (MqttException notConnected) {
                continue;
            }
            if (!waitFor(() -> !mqttClients.contains(id), 5000)) throw new IllegalStateException("the broker still holds " + id);
        }
    }

    /** No tap on the image picker in the last 0.8 s (the picker drops a second open within that time, by the app's clock). */
    static void noTapYet() {
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, Long.MIN_VALUE / 2); // each test's clock starts anew, so any earlier time is long ago
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run until none of its HTTP calls is on the way and the main looper has handled their answers. */
    public static boolean settle(long ms) {
        return settle(() -> {
            Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
            return d.runningCallsCount() + d.queuedCallsCount();
        }, ms);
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
            @Override public void onDisconnect(InterceptDisconnectMessage m) { gone(m.getClientID()); }
            @Override public void onConnectionLost(InterceptConnectionLostMessage m) { gone(m.getClientID()); }
            @Override public void onSubscribe(InterceptSubscribeMessage m) { subscription(m.getClientID(), m.getTopicFilter(), true); }
            @Override public void onUnsubscribe(InterceptUnsubscribeMessage m) { subscription(m.getClientID(), m.getTopicFilter(), false); }
        }));
        return b;
    }

    /** A client's clean session ends with its connection: its subscriptions go with it. */
    private static synchronized void gone(String client) {
        topics.remove(client);
        subscribed.retainAll(topics.values().stream().flatMap(Set::stream).collect(Collectors.toSet()));
        mqttClients.remove(client);
    }

    private static synchronized void subscription(String client, String topic, boolean on) {
        if (on) topics.computeIfAbsent(client, k -> new HashSet<>()).add(topic);
        else if (topics.containsKey(client)) topics.get(client).remove(topic);
        if (on) subscribed.add(topic);
        else if (topics.values().stream().noneMatch(t -> t.contains(topic))) subscribed.remove(topic);
    }
}
