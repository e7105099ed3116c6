/*
 * Follows a viewer who enters the first grid room, channel 2001, and swipes through the rooms
 * after it. The test first registers media info for virtual room 2007's video so the shadow media
 * player can prepare it. RtcEngine must report the viewer in ch2001. A remote join by 777 must add
 * one view to the spectator video container. The vertical pager is then advanced until the saved
 * channel_id becomes 2007. There the media player must show instead of the RTC view, and ch2001
 * must hold only 777.
 */
package com.soldatec.penglive.live.spectator.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.live.LiveRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import io.agora.rtc.RtcEngine;

/** A viewer enters a room from the home grid, sees the anchor's video, and swipes on to the next rooms, a virtual one among them. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataPlayActivityTest {
    @Test
    public void viewerWatchesTheAnchorAndSwipesToTheNextRooms() throws Exception {
        // what the device's decoder would find in the virtual room's video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18080/files/room2007.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = LiveRun.home(LiveRun.user("13900000801", "观众八", 0));
        LiveDataPlayActivity room = LiveRun.enterRoom(main, 0);
        assertEquals("主播1", LiveRun.text(room, "live_room_tv_name"));
        assertEquals("2001", SharedUtil.read("channel_id", ""));
        // One user means only the viewer has joined so far.
        assertTrue("the viewer joined the room's channel", AppRun.waitFor(() -> RtcEngine.usersIn("ch2001").size() == 1, 5000));

        RtcEngine.remoteJoin("ch2001", 777);            // the anchor's stream
        ViewGroup video = (ViewGroup) AppUser.view(room, "live_video_spectator");
        assertTrue(AppRun.waitFor(() -> video.getChildCount() == 1, 3000));

        VerticalViewPager pager = (VerticalViewPager) AppUser.view(room, "view_pager");
        // false sets the page without a smooth scroll.
        pager.setCurrentItem(1, false);
        assertTrue(AppRun.waitFor(() -> LiveRun.text(room, "live_room_tv_name").equals("主播2"), 5000));
        for (int i = 2; !"2007".equals(SharedUtil.read("channel_id", "")); i++) { // on to the virtual room, after the live ones
            // Pages 2 to 7 are tried, and the test fails if 2007 has not come by then.
            assertTrue(i < 8);
            // Each swipe waits for channel_id to change from this value, so no room is skipped
            // before its switch completes.
            String before = SharedUtil.read("channel_id", "");
            pager.setCurrentItem(i, false);
            assertTrue(AppRun.waitFor(() -> !SharedUtil.read("channel_id", "").equals(before), 5000));
        }
        // The virtual room shows 主播1 as its name.
        assertEquals("主播1", LiveRun.text(room, "live_room_tv_name"));
        assertEquals(View.VISIBLE, AppUser.view(room, "live_video_player").getVisibility());
        assertEquals(View.GONE, AppUser.view(room, "live_video_spectator").getVisibility());
        // The viewer's own uid has gone from ch2001 and only the anchor's 777 remains.
        assertTrue("the viewer left the channels it swiped away from", RtcEngine.usersIn("ch2001").equals(java.util.List.of(777)));
    }
}
