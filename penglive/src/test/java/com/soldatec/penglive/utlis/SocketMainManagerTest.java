/*
 * Signs in an anchor and two other users through the test helpers and opens the anchor's home
 * screen. It then triggers server actions over HTTP and waits for the resulting socket messages to
 * arrive as EventData on the default EventBus. Each step waits until exactly one matching event
 * has been collected, checks it and removes it, so the list is empty before the next server call.
 * A stray second event from one call would make the next wait or assertion fail.
 */
package com.soldatec.penglive.utlis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.kd.current.bean.EventData;
import com.kd.current.bean.UserBean;
import com.kd.current.util.StaticClass;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.live.LiveRun;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The main socket, opened by the home screen of anchor 主播2 (channel 2002): gifts and co-host invitations and replies become events. */
@RunWith(RobolectricTestRunner.class)
public class SocketMainManagerTest {
    /**
     * Filled on whatever thread posts to EventBus and polled from the test thread, hence a
     * copy-on-write list.
     */
    final List<EventData> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void on(EventData e) { if (e.eventCode >= StaticClass.EVENT_BUS_GIFT_LIST_SHOW && e.eventCode <= StaticClass.EVENT_BUS_Live_CHANNEL_REFUSE) events.add(e); }

    @Test
    public void giftsAndCoHostMessagesBecomeEvents() throws Exception {
        UserBean me = LiveRun.user("13800000002", "主播2", 0), other = AppUser.login("13800000003", "主播3");
        UserBean fan = LiveRun.user("13900001701", "粉丝十七", 60);
        LiveRun.home(me);
        // Registered only after the home screen is open, so anything posted while it starts up is
        // not collected.
        EventBus.getDefault().register(this);

        // The fan sends three of gift 1 to user 1002 in channel 2002, which should reach the
        // anchor's socket as one gift event.
        AppUser.call("POST", "gives", "friend_id=1002&gift_id=1&quantity=3&channel_id=2002", fan.api_token);
        assertTrue(AppRun.waitFor(() -> events.size() == 1, 5000));
        EventData give = events.remove(0);
        assertEquals(StaticClass.EVENT_BUS_GIFT_LIST_SHOW, give.eventCode);
        assertEquals(1002, give.friend_id);
        assertEquals(3, give.giftBean.data.quantity);
        assertEquals("粉丝十七", give.giftBean.data.user.nickname);
        assertTrue(give.send_gift_svg.endsWith("/files/gift1.svga"));

        AppUser.call("POST", "user-connects", "friend_id=1002&user_channel_id=2003&is_pk=1", other.api_token);
        assertTrue(AppRun.waitFor(() -> events.size() == 1, 5000));
        assertEquals("an invitation", StaticClass.EVENT_BUS_Live_CHANNEL, events.get(0).eventCode);
        assertEquals("主播3", events.remove(0).liveType.data.user.nickname);

        // The anchor invites user 1003 into a non-PK connection; the returned user_connect_id is
        // what the reply must name.
        JsonObject mine = AppUser.call("POST", "user-connects", "friend_id=1003&user_channel_id=2002&is_pk=0", me.api_token).getAsJsonObject("data");
        AppUser.call("POST", "user-connect/setReply", "user_connect_id=" + mine.get("user_connect_id") + "&reply=reject&friend_channel_id=2003", other.api_token);
        assertTrue(AppRun.waitFor(() -> events.size() == 1, 5000));
        // The message string names the expected case so a mismatch is easy to tell apart from the
        // accept step below.
        assertEquals("refused", StaticClass.EVENT_BUS_Live_CHANNEL_REFUSE, events.remove(0).eventCode);

        mine = AppUser.call("POST", "user-connects", "friend_id=1003&user_channel_id=2002&is_pk=0", me.api_token).getAsJsonObject("data");
        AppUser.call("POST", "user-connect/setReply", "user_connect_id=" + mine.get("user_connect_id") + "&reply=accept&friend_channel_id=2003", other.api_token);
        assertTrue(AppRun.waitFor(() -> events.size() == 1, 5000));
        assertEquals("accepted", StaticClass.EVENT_BUS_Live_CHANNEL_AGREE, events.remove(0).eventCode);
        // Ends the accepted connection so it does not remain open on the server after the test.
        AppUser.call("POST", "user-connect/setEnd", "user_connect_id=" + mine.get("user_connect_id"), me.api_token);
    }
}
