// Stand-in for the penglive app's websocket servers: the main socket (ping in; give and user_connect pushed) and the room chat (login, say).
package local.stubs.penglive;

import com.google.gson.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

class LiveSockets extends WebSocketServer {
    /** What a connection said about itself: its user, and on the chat socket its client id, room and login message. */
    static class Who { int user; String clientId, room; JsonObject login; }

    private final PengliveServer server;
    private final boolean chat;
    private final CountDownLatch started = new CountDownLatch(1);
    private int clients;
    private Exception failed;

    private LiveSockets(PengliveServer server, int port, boolean chat) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.server = server;
        this.chat = chat;
        setReuseAddr(true);
    }

    static LiveSockets start(PengliveServer server, int port, boolean chat) {
        LiveSockets s = new LiveSockets(server, port, chat);
        s.start();
        try { s.started.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        if (s.failed != null) throw new IllegalStateException("websocket port " + port + ": " + s.failed.getMessage(), s.failed);
        return s;
    }

    @Override public void onStart() { started.countDown(); }
    @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { conn.setAttachment(new Who()); }
    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn != null) return;
        failed = ex;
        started.countDown();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Who w = conn.getAttachment();
        if (w != null && w.room != null) {
            server.roomChanged(w.room, w.user, false);
            w.room = null;
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject m;
        try { m = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { return; }
        Who w = conn.getAttachment();
        String type = str(m, "type");
        if (!chat) {
            if (type.equals("ping")) w.user = server.userOfSession(str(m, "session_id"));
        } else if (type.equals("login")) {
            if (w.room != null) server.roomChanged(w.room, w.user, false);
            synchronized (this) { w.clientId = "c" + (++clients); }
            w.user = server.userOfSession(str(m, "session_id"));
            w.room = str(m, "room_id");
            w.login = PengliveServer.obj("type", "login", "client_id", w.clientId, "client_name", str(m, "client_name"), "room_id", w.room,
                    "session_id", str(m, "session_id"), "user_id", str(m, "user_id"), "avatar", str(m, "avatar"), "time", PengliveServer.now());
            server.roomChanged(w.room, w.user, true);
            toRoom(w.room, w.login.toString());
        } else if (type.equals("say") && w.room != null) {
            m.addProperty("from_client_id", w.clientId);
            m.addProperty("room_id", w.room);
            toRoom(w.room, m.toString());
        }
    }

    /** Sends to the main socket's connections of those users (all connections when users is null). */
    void push(Collection<Integer> users, String text) {
        for (WebSocket c : getConnections()) {
            Who w = c.getAttachment();
            if (c.isOpen() && w != null && (users == null || users.contains(w.user))) c.send(text);
        }
    }

    boolean has(int user) {
        for (WebSocket c : getConnections()) {
            Who w = c.getAttachment();
            if (c.isOpen() && w != null && w.user == user) return true;
        }
        return false;
    }

    private void toRoom(String room, String text) {
        for (WebSocket c : getConnections()) {
            Who w = c.getAttachment();
            if (c.isOpen() && w != null && room.equals(w.room)) c.send(text);
        }
    }

    private static String str(JsonObject o, String k) {
        return o.get(k) == null || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }
}
