/*
 * Searches for "主播" from home, then for each of the first six rows compares the enter-room
 * button's visibility with that user's realStatus, fetched from users/1001 to users/1006. The rows
 * are taken to list users 1001 upwards in order, and tapping row 0 must open profile 1001.
 */
package com.soldatec.penglive.home;

import static com.soldatec.penglive.AppUser.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.mine.user.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Searching users from home lists them with their live state; a row opens the profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Test
    public void searchListsUsersWithLiveStateAndOpensAProfile() throws Exception {
        MainActivity main = AppUser.main(AppUser.login("13100000007", "找人"));
        click(main, "home_iv_search");
        Activity search = AppRun.next(main);
        assertTrue(search instanceof SearchActivity);
        AppUser.type(search, "search_et_msg", "主播");
        AppUser.enter(search, "search_et_msg");
        assertTrue(AppRun.texts(AppUser.row(search, "tool_recycler", 0)).contains("主播1"));
        for (int i = 0; i < 6; i++) { // a row offers the room exactly while its user is live
            int status = AppUser.call("GET", "users/" + (1001 + i), null, null).getAsJsonObject("data").get("realStatus").getAsInt();
            // A status of 1, 3, 4, 7 or 16 expects VISIBLE; for example status 3 gives VISIBLE and
            // status 2 gives GONE. row and shown are separate copies because the lambda needs
            // effectively final values.
            int row = i, shown = Arrays.asList(1, 3, 4, 7, 16).contains(status) ? View.VISIBLE : View.GONE;
            assertTrue(AppRun.waitFor(() -> AppRun.view(AppUser.row(search, "tool_recycler", row), "search_tv_follow_into").getVisibility() == shown, 5000));
        }
        AppUser.tap(AppUser.row(search, "tool_recycler", 0));
        Activity profile = AppRun.next(search);
        assertTrue(profile instanceof UserInfoActivity);
        assertEquals("1001", profile.getIntent().getStringExtra("userId"));
    }
}
