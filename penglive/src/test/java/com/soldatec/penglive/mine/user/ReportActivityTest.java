/*
 * Enters the first room of the home list as a new user and taps the room's more button. That must
 * open ReportActivity with enemy_user_id set to 1001, the id expected for that room's anchor.
 */
package com.soldatec.penglive.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.live.LiveRun;
import com.soldatec.penglive.live.spectator.slide.LiveDataPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A report from a live room's "more" button names the room's anchor. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    @Test
    public void reportFromARoomNamesItsAnchor() throws Exception {
        LiveDataPlayActivity room = LiveRun.enterRoom(LiveRun.home(LiveRun.user("13100000041", "举报人", 0)), 0);
        AppUser.click(room, "live_room_iv_more");
        Activity report = AppRun.next(room);
        assertTrue(report instanceof ReportActivity);
        // The anchor id is passed as a string intent extra, so it is compared as a string.
        assertEquals("1001", report.getIntent().getStringExtra("enemy_user_id"));
    }
}
