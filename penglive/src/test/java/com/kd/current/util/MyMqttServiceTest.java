/*
 * Stores channel 2001 and connects the MyMqttService singleton to the local broker. Once that
 * client is subscribed to the join, result and rank topics Helper builds for the channel, a second
 * client publishes five messages. The test then checks the EventBus events in the order they
 * arrived: own side, other side, PK result and rank.
 */
package com.kd.current.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kd.current.bean.EventData;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The PK and rank topics of the stored channel, as the server publishes them, become the app's events 2010-2013. */
@RunWith(RobolectricTestRunner.class)
public class MyMqttServiceTest {
    /**
     * The subscriber adds while the test thread polls, possibly on different threads, so the list
     * must allow that.
     */
    final List<EventData> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void on(EventData e) { events.add(e); }

    @Test
    public void pkTopicsOfTheStoredChannelBecomeEvents() throws Exception {
        // main(null) starts the server and broker and installs a fresh default EventBus.
        // Registering afterwards puts this test on that new bus rather than the discarded one.
        AppUser.main(null);
        SharedUtil.save("channel_id", "2001");
        EventBus.getDefault().register(this);
        MyMqttService mqtt = MyMqttService.getMyMqtt();
        mqtt.doClientConnection();
        // The broker's connect interceptor adds the client id once the connection lands.
        assertTrue(AppRun.waitFor(() -> AppRun.mqttClients.contains(mqtt.CLIENTID), 8000));
        Helper h = Helper.getHelp();
        String join = h.pkJoin("2001"), result = h.pkRoleJoin("2001"), rank = h.pkRank("2001");
        // subscribeMqtt runs again on each poll, and the wait ends only when the broker reports
        // the topic, so one subscribe that doesn't reach the broker doesn't fail the test.
        for (String t : new String[]{join, result, rank})
            assertTrue(t, AppRun.waitFor(() -> { mqtt.subscribeMqtt(t); return AppRun.subscribed.contains(t); }, 8000));

        // A separate plain client publishes as the server would, with in-memory persistence.
        MqttClient server = new MqttClient("tcp://127.0.0.1:1883", "test-server", new MemoryPersistence());
        server.connect();
        String[][] sent = {
                {join, "{\"type\":\"mqtt\",\"data\":{\"user_channel_id\":2001,\"user_profit_sum\":5,\"friend_profit_sum\":0}}"},
                {join, "{\"type\":\"mqtt\",\"data\":{\"user_channel_id\":2002,\"user_profit_sum\":0,\"friend_profit_sum\":5}}"},
                {result, "{\"type\":\"mqtt\",\"data\":{\"pk_winner\":\"user\",\"user\":{\"nickname\":\"主播1\"},\"friend\":{\"nickname\":\"主播2\"}}}"},
                {rank, "{\"type\":\"other\",\"data\":{\"ranking\":\"1\"}}"},
                {rank, "{\"type\":\"mqtt\",\"data\":{\"ranking\":\"3\"}}"}};
        // Payloads go out as GB2312 bytes at QoS 0, not retained. The second join message carries
        // channel 2002, so it should come out as the other side's event.
        for (String[] m : sent) server.publish(m[0], m[1].getBytes("GB2312"), 0, false);
        // The rank topic's last message comes after the one of another type: once its event is in, that one was handled too.
        assertTrue(AppRun.waitFor(() -> events.size() >= 4 && events.stream().anyMatch(e -> e.data != null && "3".equals(e.data.ranking)), 5000));
        // The events list keeps arrival order, so indexes 0–3 are join (own), join (other), result
        // and rank.
        int[] codes = events.stream().mapToInt(e -> e.eventCode).toArray();
        assertEquals("own side, the other side, the result, the rank; other types are dropped", java.util.Arrays.toString(new int[]{StaticClass.EVENT_BUS_Live_USER_MQTT, StaticClass.EVENT_BUS_Live_Friend_MQTT, StaticClass.EVENT_BUS_Live_PK_MQTT_RESULT, StaticClass.EVENT_BUS_Live_PK_MQTT_RANK}), java.util.Arrays.toString(codes));
        // Index 2 is the result event, and its user nickname must survive the GB2312 round trip.
        assertEquals("主播1", events.get(2).data.user.nickname);
        assertEquals("3", events.get(3).data.ranking);
        server.disconnect();
    }
}
