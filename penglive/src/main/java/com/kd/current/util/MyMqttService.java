/*
 * Holds one shared MQTT client that talks to the app server over plain TCP on port 1883, publishes
 * text to a fixed channel topic, and turns incoming join messages into EventBus events. init must
 * run before doClientConnection, subscribeMqtt or publish, since those use the client that init
 * builds. doClientConnection connects on a background thread only when the client is disconnected,
 * a network is active and isClose is true. A successful connect subscribes every remembered topic
 * again, while a failed connect or a lost connection calls doClientConnection once more. closeMqtt
 * clears isClose and the topic set so later calls do not connect, until init or subscribeMqtt sets
 * isClose again.
 */
package com.kd.current.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.kd.current.PLiveApp;
import com.kd.current.bean.EventData;
import com.kd.current.bean.MqttBean;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MyMqttService {

    public final String TAG = MyMqttService.class.getSimpleName();
    /**
     * Built once when the single instance is created, so init reuses this address even if the
     * server host changes later.
     */
    public String HOST = "tcp://" + PLiveApp.server().host() + ":1883";//服务器地址
    public String USERNAME = "YOUR_MQTT_USERNAME";//用户名
    public String PASSWORD = "YOUR_MQTT_PASSWORD";//密码

    /**
     * Both publish and response send to this topic.
     */
    public static String RESPONSE_TOPIC = "/pclive/channel";

    private static MyMqttService myMqttService;
    private MqttAndroidClient mqttAndroidClient;
    /**
     * Made of the stored user id, an underscore and the current time in milliseconds, taken once
     * per instance; every init of the singleton reuses the same id.
     */
    public String CLIENTID = SharedUtil.read(StaticClass.appUserId, null) + "_" + TimeUtils.getNowMills();

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static MyMqttService getMyMqtt() {
        if (myMqttService == null) {
            myMqttService = new MyMqttService();
        }
        return myMqttService;
    }


    private MqttConnectOptions mMqttConnectOptions;

    // Topics subscribed through subscribeMqtt, subscribed again after each successful connect.
    private final Set<String> subscribedTopics = new CopyOnWriteArraySet<>();

    /**
     * Sends msg at QoS 0 without the retained flag, encoded with the platform default charset; a
     * failure is only printed, so the caller gets no signal.
     */
    public void publish(String msg) {
        String topic = RESPONSE_TOPIC;
        Integer qos = 0;
        Boolean retained = false;
        try {
            mqttAndroidClient.publish(topic, msg.getBytes(), qos.intValue(), retained.booleanValue());
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same send as publish: same topic, QoS 0, not retained.
     */
    public void response(String msg) {
        String topic = RESPONSE_TOPIC;
        Integer qos = 0;
        Boolean retained = false;
        try {
            mqttAndroidClient.publish(topic, msg.getBytes(), qos.intValue(), retained.booleanValue());
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void init() {
        String serverUri = HOST;
        // Each call builds a new client, resets isClose to true and forgets every remembered
        // topic, so subscriptions made before init are not restored.
        mqttAndroidClient = new MqttAndroidClient(PLiveApp.getpLiveApp(), serverUri, CLIENTID);
        mqttAndroidClient.setCallback(mqttCallback);
        isClose = true;
        subscribedTopics.clear();

        mMqttConnectOptions = new MqttConnectOptions();
        // A clean session makes the broker drop subscriptions when the connection ends, which is
        // why onSuccess subscribes subscribedTopics again; connect waits at most 5 seconds and
        // keep-alive runs every 10 seconds.
        mMqttConnectOptions.setCleanSession(true);
        mMqttConnectOptions.setConnectionTimeout(5);
        mMqttConnectOptions.setKeepAliveInterval(10);
        //mqtt用户名
        mMqttConnectOptions.setUserName(USERNAME);
        //mqtt密码
        mMqttConnectOptions.setPassword(PASSWORD.toCharArray());

        Log.e(TAG, "inits: >>>初始化" + (mqttAndroidClient == null));
    }


    /**
     * Cleared by closeMqtt. While it is false, doClientConnection does not connect; init and
     * subscribeMqtt set it back.
     */
    boolean isClose = true;

    /**
     * 无可用网络时 3 秒后重试连接
     *
     * @return true 可用  false 不可用
     */
    private boolean isConnectIsNomarl() {
        // Besides answering, this schedules doClientConnection after 3000 ms when no network is
        // active, so doClientConnection keeps polling every 3 seconds until a network returns; new
        // Handler() binds to the calling thread's Looper.
        ConnectivityManager connectivityManager = (ConnectivityManager) PLiveApp.getpLiveApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            Log.i(TAG, "当前网络名称：" + name);
            return true;
        } else {
            Log.i(TAG, "没有可用网络");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doClientConnection();
                }
            }, 3000);

            return false;
        }
    }

    public void doClientConnection() {
        Log.e(TAG, "doClientConnection: >>" + (mqttAndroidClient == null));
        // The checks short-circuit in order: when already connected nothing happens, and when
        // offline the 3-second retry is scheduled even if isClose is false, because isClose is
        // read last.
        if (!mqttAndroidClient.isConnected() && isConnectIsNomarl() && isClose) {
            // connect runs on its own thread; its result arrives through iMqttActionListener, not
            // as a return value.
            new Thread() {
                @Override
                public void run() {
                    try {
                        mqttAndroidClient.connect(mMqttConnectOptions, "", iMqttActionListener);
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

    }

    // MQTT是否连接成功的监听
    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {

        @Override
        public void onSuccess(IMqttToken arg0) {
            Log.e("TAG", "MQtt服务连接成功 ");
            // The set is a CopyOnWriteArraySet, so this loop walks a snapshot and the add inside
            // subscribeMqtt neither disturbs it nor creates duplicates.
            for (String topic : subscribedTopics) {
                subscribeMqtt(topic);
            }
        }

        @Override
        public void onFailure(IMqttToken arg0, Throwable arg1) {
            if (arg1 != null) arg1.printStackTrace();   // the service may report a failure without a cause
            Log.e("TAG", "连接失败 ");
            // Retries at once with no delay; only the offline branch in isConnectIsNomarl waits 3
            // seconds.
            doClientConnection();//连接失败，重连
        }
    };

    // MQTT监听并且接受消息
    private MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {

            // The payload is decoded as GB2312 and parsed with Gson; only messages whose type
            // equals joinMqtt produce an event, and all others are just logged.
            String str1 = new String(message.getPayload(), "GB2312");
            MqttBean mqttBean = new Gson().fromJson(str1, MqttBean.class);
            EventData eventData = new EventData();
            if (mqttBean.type.equals(StaticClass.joinMqtt)) {
                // The topic picks the event code: the pkRoleJoin topic of the stored channel gives
                // EVENT_BUS_Live_PK_MQTT_RESULT, the pkJoin topic gives a user or friend code, and
                // any other topic gives EVENT_BUS_Live_PK_MQTT_RANK.
                if (topic.equals(Helper.getHelp().pkRoleJoin(SharedUtil.read(StaticClass.LiveChannelId, null)))) {
                    eventData.eventCode = StaticClass.EVENT_BUS_Live_PK_MQTT_RESULT;
                } else if (topic.equals(Helper.getHelp().pkJoin(SharedUtil.read(StaticClass.LiveChannelId, null)))) {//pk连线用户加入更新
                    // The stored channel id is parsed as an int; with "25" stored,
                    // data.user_channel_id 25 posts EVENT_BUS_Live_USER_MQTT (2010) and 31 posts
                    // EVENT_BUS_Live_Friend_MQTT (2011).
                    if (mqttBean.data.user_channel_id == Integer.parseInt(SharedUtil.read(StaticClass.LiveChannelId, null))) {
                        eventData.eventCode = StaticClass.EVENT_BUS_Live_USER_MQTT;
                    } else {
                        eventData.eventCode = StaticClass.EVENT_BUS_Live_Friend_MQTT;
                    }
                } else {
                    eventData.eventCode = StaticClass.EVENT_BUS_Live_PK_MQTT_RANK;
                }
                eventData.data = mqttBean.data;
                // Posted on the default EventBus from the MQTT callback thread, carrying
                // mqttBean.data.
                EventBus.getDefault().post(eventData);
            }
            Log.e(TAG, "收到消息： " + str1);
        }

        @Override
        public void connectionLost(Throwable cause) {
            Log.e(TAG, "连接断开 ");
            // Because of the clean session, subscriptions are lost here; they are subscribed again
            // once the reconnect succeeds.
            doClientConnection();//连接断开，重连
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    };


    /**
     * 订阅某个主题
     */
    public void subscribeMqtt(final String topic) {
        try {
            // When disconnected, the topic is remembered and this starts a connect; the topic is
            // subscribed once connected.
            subscribedTopics.add(topic);
            // Setting isClose here lets a subscribe made after closeMqtt connect again.
            isClose = true;
            if (!mqttAndroidClient.isConnected()) {
                doClientConnection();//连接
                return;
            }
            // Uses QoS 0 and only logs the outcome; a failed subscribe leaves the topic in the
            // set, so the next successful connect tries it again.
            mqttAndroidClient.subscribe(topic, 0, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.e(TAG, "onSuccess: >>>订阅成功" + topic);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable t) {
                    Log.e(TAG, "onSuccess: >>>订阅失败");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅某个TOPIC
     */
    public void unSubscribeMqtt(final String topic) {
        try {
            // The topic is removed from the set before unsubscribing, so a later reconnect does
            // not restore it even if unsubscribe throws.
            subscribedTopics.remove(topic);
            if (mqttAndroidClient != null) {
                mqttAndroidClient.unsubscribe(topic);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 断开连接
     */
    public void closeMqtt() {
        try {
            if (mqttAndroidClient != null) {
                Log.e(TAG, "onDestroy: >>>断开");
                // isClose is cleared and the topics are forgotten before disconnecting, so a later
                // doClientConnection does not connect and no reconnect resubscribes; disconnect(0)
                // uses a quiesce timeout of zero.
                isClose = false;
                subscribedTopics.clear();
                mqttAndroidClient.disconnect(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "closeMqtt: >>>报错");
        }

    }
}
