/*
 * Drives the Mine tab's follow and fans entries against the test server. One user follows account
 * 1004 and is followed by a second user. The test checks the follow list's first row, cancels that
 * follow from the row, and confirms the empty view and the server's relation list. It then opens
 * the fans entry on the same relation data.
 */
package com.soldatec.penglive.mine;

import static com.soldatec.penglive.AppUser.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.kd.current.bean.UserBean;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The follow and fans lists from the Mine tab; a follow is cancelled from its row. */
@RunWith(RobolectricTestRunner.class)
public class FansListActivityTest {
    @Test
    public void listsShowRelationsAndAFollowIsCancelled() throws Exception {
        // Relations are created through the API before any screen opens: me follows host 1004 and
        // fan follows me, so each list should hold one row.
        UserBean me = AppUser.login("13100000022", "关注者"), fan = AppUser.login("13100000032", "小粉丝");
        AppUser.call("POST", "user-relations", "host_user_id=1004", me.api_token);
        AppUser.call("POST", "user-relations", "host_user_id=" + me.user_id, fan.api_token);
        MainActivity main = AppUser.main(me);
        click(main, "radio_main_mine");
        click(main, "mine_ly_follow");
        FansListActivity follows = (FansListActivity) AppRun.next(main);
        // Fragment 0 of the activity is read as the follow list, and its first recycler row must
        // show 主播4, the name expected for host 1004.
        View row = AppUser.row(follows.fragments.get(0).getView(), "tool_recycler", 0);
        assertTrue(AppRun.texts(row).contains("主播4"));
        AppUser.tap(AppRun.view(row, "fans_tv_item_cancel"));
        View empty = AppRun.view(follows.fragments.get(0).getView(), "app_ly_null");
        // The cancel is observed only through app_ly_null turning visible, so the test waits up to
        // 5000 ms before checking the server.
        assertTrue(AppRun.waitFor(() -> empty.getVisibility() == View.VISIBLE, 5000));
        // Querying relations with fans_user_id set to me must now return an empty data array, so
        // the cancel reached the server and not just the list.
        assertEquals(0, AppUser.call("GET", "user-relations?fans_user_id=" + me.user_id, null, me.api_token).getAsJsonArray("data").size());

        click(main, "mine_ly_fans");
        FansListActivity fans = (FansListActivity) AppRun.next(main);
        // Opened from the fans entry, the same activity class must start on pager index 1, and
        // fragment 1 holds the fan list read below.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) AppUser.view(fans, "fans_pager")).getCurrentItem());
        assertTrue(AppRun.texts(AppUser.row(fans.fragments.get(1).getView(), "tool_recycler", 0)).contains("小粉丝"));
    }
}
