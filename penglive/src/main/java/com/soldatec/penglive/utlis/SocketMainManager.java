/*
 * Keeps one WebSocket connection per instance to either the chat server or the live server, picked
 * by the URL given to the constructor, and turns incoming JSON frames into EventBus events.
 * joinWss builds the client once and connects it on a background thread. onOpen then sends a login
 * (chat) or a signed ping (live) and starts a 30-second heartbeat on the Handler. The heartbeat,
 * onError and closeConnect share the client field and the Handler: the heartbeat reconnects a
 * closed client, rebuilds a nulled one, and otherwise pings. Outgoing frames read session and
 * profile values from SharedUtil.
 */
package com.soldatec.penglive.utlis;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.kd.current.PLiveApp;
import com.kd.current.bean.EventData;
import com.kd.current.bean.GiftBean;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.bean.SocketMsgBean;
import com.kd.current.bean.SocketSendMsgBean;
import com.kd.current.util.Helper;
import com.kd.current.util.LiveImMsgLister;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.live.JWebSocketClient;

import java.net.URI;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketMainManager {
    //IM消息监听
    LiveImMsgLister liveImMsgLister;
    public JWebSocketClient client;
    String socket;
    Activity activity;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so the
     * heartbeat runs there; the constructor must run on a thread that has a Looper.
     */
    private Handler mHandler = new Handler();

    /**
     * Used both as the first delay after the socket opens and as the interval between later
     * heartbeat ticks.
     */
    private static final long HEART_BEAT_RATE = 30 * 1000;//每隔30秒进行一次对长连接的心跳检测

    public SocketMainManager(String socket, Activity activity) {
        this.socket = socket;
        this.activity = activity;
    }

    //初始化websocket连接
    public void joinWss() {
        // Only the first call builds a client; later calls do nothing until closeConnect(true)
        // clears the field.
        if (client == null) {
            URI uri = URI.create(socket.replaceFirst("^wss:", "ws:").replaceFirst("//[^:/]+", "//" + PLiveApp.server().host()));
            client = new JWebSocketClient(uri) {
                @Override
                public void onMessage(String message) {
                    // Branches compare the constructor URL, not the rewritten URI, so the host
                    // swap does not change which branch runs. On the chat server the raw frame
                    // reaches the listener before parsing, so msgReceive must have been called
                    // first.
                    if (socket.equals("ws://chat.example:7272/")) {
                        liveImMsgLister.onMessage(message);
                    }
                    //接收直播间广播的消息
                    Log.e("TAG", ">socket>" + message);
                    try {
                        JSONObject sessionObject = new JSONObject(message);
                        // A frame with no type field throws JSONException and is only logged;
                        // types not listed fall through the switch untouched.
                        switch (sessionObject.getString("type")) {
                            case "say": //直播间即时消息
                                break;
                            case "login": //登录
                                //用户登录聊天服
                                //判断是哪个socket服务器
                                if (socket.equals("ws://chat.example:7272/")) {
                                    String session_id = sessionObject.getString("session_id");
                                    // With no stored session this is null, the equals check below
                                    // fails, and no client id is saved.
                                    String localSessionID = SharedUtil.read("session_id", null);
                                    //判断是否是自己发送的
                                    if (session_id.equals(localSessionID)) {
                                        //只保存自己用户的聊天服ID
                                        SocketMsgBean socketMsgBean = new Gson().fromJson(message, SocketMsgBean.class);
                                        //如果自己也在直播间  需要获取到自己的websocket-client-id
                                        SharedUtil.save("client_id", socketMsgBean.client_id);
                                        SharedUtil.save("client_name", socketMsgBean.client_name);
                                    }
                                    // Posted for every login seen on the chat server, the user's
                                    // own or another's, as code 2008.
                                    LiveTypeBean liveTypeBean = new Gson().fromJson(message, LiveTypeBean.class);
                                    EventData eventData = new EventData();
                                    eventData.client_name = liveTypeBean.client_name;
                                    eventData.avatar = liveTypeBean.avatar;
                                    eventData.sessionId = sessionObject.getString("session_id");
                                    eventData.eventCode = 2008;
                                    EventBus.getDefault().post(eventData);
                                }
                                break;

                            case "logout": //退出登录
                                break;

                            case "give": //赠送礼物
                                if (socket.equals("wss://live.example:28443/")) {
                                    GiftBean giftBean = new Gson().fromJson(message, GiftBean.class);
                                    // Gift events are posted only while a non-blank user id is
                                    // stored.
                                    if (!StringUtils.isSpace(SharedUtil.read("userId", null))) {
                                        EventData eventData = new EventData();
                                        eventData.send_gift_svg = giftBean.data.gift.svga;
                                        eventData.friend_id = giftBean.data.friend_id;
                                        eventData.channel_id = giftBean.data.channel_id;
                                        eventData.send_gift_id = giftBean.data.gift_id;
                                        eventData.giftBean = giftBean;
                                        eventData.channelData = giftBean.data.channel;
                                        eventData.rankingList = giftBean.data.rankingList;
                                        eventData.eventCode = 2003;
                                        EventBus.getDefault().post(eventData);
                                    }
                                }
                                break;
                            case "user_connect": //监听用户连结
                                if (socket.equals("wss://live.example:28443/")) {
                                    LiveTypeBean liveTypeBean = new Gson().fromJson(message, LiveTypeBean.class);
                                    EventData eventData = new EventData();
                                    eventData.liveType = liveTypeBean;
                                    // Code 2006 needs reply exactly accept, a stored user id, and
                                    // that id equal to data.user_id; e.g. reply accept with stored
                                    // id 5 and user_id 7 gives 2005, reply reject gives 2007 for
                                    // anyone, and a blank reply gives 2005.
                                    if (!StringUtils.isSpace(liveTypeBean.data.reply) && liveTypeBean.data.reply.equals("accept") && !StringUtils.isSpace(SharedUtil.read("userId", null)) && Integer.parseInt(SharedUtil.read("userId", null)) == liveTypeBean.data.user_id) {
                                        eventData.eventCode = 2006;
                                    } else if (!StringUtils.isSpace(liveTypeBean.data.reply) && liveTypeBean.data.reply.equals("reject")) {
                                        eventData.eventCode = 2007;
                                    } else {
                                        eventData.eventCode = 2005;
                                    }
                                    EventBus.getDefault().post(eventData);
                                }
                                break;
                            case "isWord":
                                break;
                            case "ping":
                                break;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    super.onOpen(handshakedata);
                    if (socket.equals("ws://chat.example:7272/")) {
                        //发送进行登录文件
                        sendIMLoginMsg();
                    } else {
                        // The live server gets a signed ping at once instead of a login frame.
                        sendMainMsg("ping");
                    }
                    //在启动心跳线程
                    mHandler.removeCallbacks(heartBeatRunnable);
                    mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                }

                @Override
                public void onError(Exception ex) {
                    super.onError(ex);
                    // Reconnects only when the error has left the socket closed; an error on an
                    // open socket gets no action here.
                    if (client.isClosed()) {
                        reconnectWs();
                    }
                }
            };

            connect();

        }
    }


    /**
     * connectBlocking waits for the handshake, so it runs on a new thread to keep the caller free;
     * client must already be non-null.
     */
    public void connect() {
        new Thread() {
            @Override
            public void run() {
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * 开启重连
     */
    public void reconnectWs() {
        // Clears any pending heartbeat before reconnecting; when the heartbeat itself calls this,
        // the runnable reposts itself afterwards, so the loop carries on.
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * closeConnect(false) keeps the client so reconnectWs can reuse it; closeConnect(true) drops
     * it so the next joinWss builds a fresh one. The field is cleared in finally, even when close
     * throws.
     */
    public void closeConnect(boolean setNull) {
        try {
            if (null != client) {
                mHandler.removeCallbacks(heartBeatRunnable);
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (setNull) {
                client = null;
            }
        }
    }

    /**
     * Sets the listener that onMessage feeds with raw chat-server frames.
     */
    public void msgReceive(LiveImMsgLister liveImMsgLister) {
        this.liveImMsgLister = liveImMsgLister;
    }


    public void sendMainMsg(String typeMsg) {
        //发送消息
        if (client != null && client.isOpen()) {
            // Frames are dropped without notice when there is no open client.
            Gson gson = new Gson();
            SocketMsgBean socketMsgBean = new SocketMsgBean();
            socketMsgBean.type = typeMsg;
            socketMsgBean.session_id = SharedUtil.read("session_id", null);
            SocketMsgBean.DataBean data = new SocketMsgBean.DataBean();
            data.time = TimeUtils.getNowMills();
            // 31 and 0 are sent when these values were never stored.
            data.realStatus = SharedUtil.read("userRealStatus", "31");
            data.channel_id = SharedUtil.read("channel_id", "0");
            // The sign is Helper.encrypt over type, session id, data JSON and the stored socket
            // token joined in that order; data is serialized again inside the full message, so its
            // fields must stay unchanged between the two.
            socketMsgBean.sign = Helper.encrypt(typeMsg + SharedUtil.read("session_id", null) + gson.toJson(data) + SharedUtil.read("apiSocketToken", null));
            socketMsgBean.data = data;
            Log.e("TAG", "sendMainMsg: >>>" + typeMsg);
            client.send(gson.toJson(socketMsgBean));
        }
    }


    public void sendIMLoginMsg() {
        //写发送登录文件 IM
        //发送消息
        if (client != null && client.isOpen()) {
            Gson gson = new Gson();
            SocketMsgBean socketMsgBean = new SocketMsgBean();
            // The login frame sends the nickname as client_name and the stored channel id as
            // room_id, with no sign.
            socketMsgBean.type = "login";
            socketMsgBean.client_name = SharedUtil.read("nickname", null);
            socketMsgBean.room_id = SharedUtil.read("channel_id", null);
            socketMsgBean.session_id = SharedUtil.read("session_id", null);
            socketMsgBean.user_id = SharedUtil.read("userId", null);
            socketMsgBean.avatar = SharedUtil.read("avatar", null);

            SocketMsgBean.DataBean data = new SocketMsgBean.DataBean();
            data.time = TimeUtils.getNowMills();
            socketMsgBean.data = data;
            client.send(gson.toJson(socketMsgBean));
        }
    }

    public void sendImMsg(String text) {
        //发送消息
        if (client != null && client.isOpen()) {
            Gson gson = new Gson();
            SocketSendMsgBean socketMsgBean = new SocketSendMsgBean();
            socketMsgBean.type = "say";
            socketMsgBean.from_client_id = SharedUtil.read("client_id", null);
            socketMsgBean.from_client_name = SharedUtil.read("nickname", null);
            socketMsgBean.to_client_id = "all";
            socketMsgBean.content = text;

            // The time pattern comes from a string resource, so activity must still be usable when
            // a message is sent.
            String dateFormat = activity.getString(R.string.tool_time_data_format);
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            socketMsgBean.time = TimeUtils.getNowString(format);
            socketMsgBean.session_id = SharedUtil.read("session_id", null);
            socketMsgBean.user_id = SharedUtil.read("userId", null);
            socketMsgBean.avatar = SharedUtil.read("avatar", null);
            Log.e("TAG", "sendImMsg: 》》》" + text);
            client.send(gson.toJson(socketMsgBean));
        }
    }


    /**
     * 开启重复任务
     */
    private Runnable heartBeatRunnable = new Runnable() {

        @Override
        public void run() {
            // Each tick reconnects a closed client, rebuilds a missing one via joinWss, or else
            // pings; it then reschedules itself in every case, so only removeCallbacks stops the
            // loop.
            if (client != null) {
                if (client.isClosed()) {
                    reconnectWs();
                } else {
                    sendMainMsg("ping");
                }
            } else {
                //如果client已为空，重新初始化websocket
                joinWss();

            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };
}
