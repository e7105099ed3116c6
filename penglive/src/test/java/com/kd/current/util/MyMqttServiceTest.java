package com.kd.current.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kd.current.bean.EventData;
import com.soldatec.penglive.AppRun;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyMqttServiceTest {
    final List<EventData> events = new ArrayList<>();

    @Subscribe
    public void on(EventData e) { events.add(e); }

    @Test
    public void pkTopicsOfTheStoredChannelBecomeEvents() throws Exception {
        AppRun.server();
        SharedUtil.save("channel_id", "2001");
        EventBus.getDefault().register(this);
        MyMqttService mqtt = MyMqttService.getMyMqtt();
        mqtt.doClientConnection();
        String join = Helper.getHelp().pkJoin("2001");
        assertTrue(AppRun.waitFor(() -> { mqtt.subscribeMqtt(join); return AppRun.subscribed.contains(join); }, 8000));
        MqttClient pub = new MqttClient("tcp://127.0.0.1:1883", "t" + System.nanoTime(), null);
        pub.connect();
        pub.publish(join, "{\"type\":\"mqtt\",\"data\":{\"user_channel_id\":2001,\"user_profit_sum\":5,\"friend_profit_sum\":0}}".getBytes(Charset.forName("GB2312")), 0, false);
        assertTrue(AppRun.waitFor(() -> !events.isEmpty(), 5000));
        assertEquals(2010, events.get(0).eventCode);
        pub.disconnect();
    }
}
