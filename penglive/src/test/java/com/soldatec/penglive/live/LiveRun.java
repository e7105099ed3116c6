package com.soldatec.penglive.live;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kd.current.bean.UserBean;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.live.spectator.slide.LiveDataPlayActivity;

import io.agora.rtc.RtcEngine;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import local.stubs.penglive.PengliveServer;

/** Test side of the live rooms: users with coins, a viewer entering a room from the home grid, and another person on the sockets. */
public final class LiveRun {
    /** Signs the number in; with coins > 0 it first pays a deposit of that many coins (as the payment provider tells the server). */
    public static UserBean user(String mobile, String nickname, int coins) throws Exception {
        UserBean u = AppUser.login(mobile, nickname);
        if (coins == 0) return u;
        JsonObject goods = AppUser.call("GET", "deposit-goods", null, u.api_token);
        String id = null;
        for (var g : goods.getAsJsonArray("data"))
            if (g.getAsJsonObject().get("swap_coin").getAsInt() == coins) id = g.getAsJsonObject().get("deposit_goods_id").getAsString();
        JsonObject d = AppUser.call("POST", "deposits", "deposit_goods_id=" + id + "&pay_way=alipay", u.api_token).getAsJsonObject("data");
        AppUser.call("POST", "deposits/notify", "out_trade_no=" + d.get("out_trade_no").getAsString() + "&trade_status=TRADE_SUCCESS&total_amount="
                + d.get("total_amount").getAsString(), null);
        return AppUser.login(mobile, nickname);
    }

    /** The home screen of a signed-in user, with the main socket and MQTT connected as after the app's own login; the RTC channels are new. */
    public static MainActivity home(UserBean user) throws Exception {
        RtcEngine.reset();
        MainActivity main = AppUser.main(user);
        main.initData();
        PengliveServer server = AppRun.server();
        if (!AppRun.waitFor(() -> server.onMainSocket(Integer.parseInt(user.user_id)), 5000))
            throw new IllegalStateException("the app's main socket has not pinged as " + user.nickname);
        return main;
    }

    /** Once the app's room chat has logged in (the server's answer gives it the client id it keeps), people in the room reach it. */
    static void inRoomChat() {
        if (!AppRun.waitFor(() -> SharedUtil.read("client_id", "").startsWith("c"), 5000)) throw new IllegalStateException("no room chat login");
    }

    /** Taps the room at position in the home grid's first tab and answers the room screen once the room shows its anchor. */
    public static LiveDataPlayActivity enterRoom(MainActivity main, int position) {
        View home = main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView();
        RecyclerView[] grid = new RecyclerView[1];
        AppRun.waitFor(() -> (grid[0] = (RecyclerView) AppRun.view(home, "home_live_recycler")) != null && grid[0].getAdapter() != null
                && grid[0].findViewHolderForAdapterPosition(position) != null, 8000);
        grid[0].findViewHolderForAdapterPosition(position).itemView.performClick();
        LiveDataPlayActivity room = (LiveDataPlayActivity) AppRun.waitForNext(main, 5000);
        AppRun.waitFor(() -> text(room, "live_room_tv_name").length() > 0, 8000);
        inRoomChat();
        return room;
    }

    /**
     * A certified anchor going live again from the home screen: the start screen restores the last start's cover,
     * title, type and rules; the anchor ticks the agreement and starts. Answers the anchor room once the anchor's own
     * entrance banner has come and gone (the room shows no other entrance while one runs).
     */
    public static Activity goLive(String mobile, String nickname) throws Exception {
        UserBean anchor = user(mobile, nickname, 0);
        SharedUtil.save("live_anchor_cover", "http://127.0.0.1:18080/files/avatar1.png");
        SharedUtil.save("live_anchor_title", nickname + "的直播");
        SharedUtil.save("live_anchor_type", "颜值");
        SharedUtil.save("live_anchor_type_id", "1");
        SharedUtil.save("live_anchor_content", "文明聊天");
        MainActivity main = home(anchor);
        AppUser.click(main, "main_iv_live");
        Activity start = AppRun.waitForNext(main, 5000);
        AppRun.waitFor(() -> SharedUtil.read("channel_name", "").startsWith("ch"), 3000);
        AppUser.click(start, "live_start_ly_select_state");
        AppUser.click(start, "live_start_tv_get_code");
        Activity room = AppRun.waitForNext(start, 8000);
        AppRun.waitFor(() -> !text(room, "live_spe_tv_people_sum").isEmpty(), 3000);
        inRoomChat();
        if (!AppRun.waitFor(() -> text(room, "live_tv_room_join_name").equals(nickname) && AppUser.view(room, "live_ly_room_join").getVisibility() == View.GONE, 8000))
            throw new IllegalStateException("the anchor's entrance banner has not run");
        return room;
    }

    public static String text(Activity a, String id) {
        View v = AppUser.view(a, id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    /**
     * Another person's websocket: to the main socket (it pings with its session) or into a channel's chat room (it logs in);
     * made once the server has taken the ping or the login.
     */
    public static class Peer extends WebSocketClient {
        public final List<JsonObject> got = new CopyOnWriteArrayList<>();
        public final UserBean user;
        final String room;

        public Peer(UserBean user, String room) throws Exception {
            super(new URI(room == null ? "ws://127.0.0.1:28443/" : "ws://127.0.0.1:7272/"));
            this.user = user;
            this.room = room;
            connectBlocking();
            PengliveServer server = AppRun.server();
            if (!AppRun.waitFor(() -> room == null ? server.onMainSocket(Integer.parseInt(user.user_id))
                    : got.stream().anyMatch(m -> m.get("type").getAsString().equals("login") && user.nickname.equals(m.get("client_name").getAsString())), 5000))
                throw new IllegalStateException(user.nickname + " is not on the socket");
        }

        @Override
        public void onOpen(ServerHandshake h) {
            send(room == null ? "{\"type\":\"ping\",\"session_id\":\"" + user.session_id + "\",\"data\":{\"realStatus\":\"31\"}}"
                    : "{\"type\":\"login\",\"client_name\":\"" + user.nickname + "\",\"room_id\":\"" + room + "\",\"session_id\":\"" + user.session_id
                    + "\",\"user_id\":\"" + user.user_id + "\",\"avatar\":\"" + user.avatar + "\"}");
        }

        public void say(String text) {
            send("{\"type\":\"say\",\"from_client_name\":\"" + user.nickname + "\",\"to_client_id\":\"all\",\"content\":\"" + text + "\",\"session_id\":\""
                    + user.session_id + "\",\"user_id\":\"" + user.user_id + "\",\"avatar\":\"" + user.avatar + "\"}");
        }

        /** The first message of that type received (waiting for it while the app runs). */
        public JsonObject first(String type) {
            AppRun.waitFor(() -> got.stream().anyMatch(m -> m.get("type").getAsString().equals(type)), 5000);
            return got.stream().filter(m -> m.get("type").getAsString().equals(type)).findFirst().orElse(null);
        }

        @Override public void onMessage(String message) { got.add(JsonParser.parseString(message).getAsJsonObject()); }
        @Override public void onClose(int code, String reason, boolean remote) { }
        @Override public void onError(Exception ex) { }
    }
}
