/*
 * Runs MainActivity's home tab in Robolectric against AppRun.server(), covering the room grid, its
 * style tags and banner, entry into a room, and the path for opening one's own room. The helpers
 * read the grid's HomeLiveAdapter data directly, so rooms are found by anchor nickname rather than
 * by position. loadedGrid waits until at least four rooms are present before any tap. Server state
 * such as a blacklist entry or the liveFans threshold is set before the screen acts, and liveFans
 * is reset in finally.
 */
package com.peldazo.diaoyu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.peldazo.diaoyu.AppRun;
import com.peldazo.diaoyu.MainActivity;
import com.peldazo.diaoyu.activity.Cast1Activity;
import com.peldazo.diaoyu.activity.CastPreviewActivity;
import com.peldazo.diaoyu.activity.PayShopActivity;
import com.peldazo.diaoyu.adapter.HomeLiveAdapter;
import com.peldazo.diaoyu.bean.LiveListBean;
import com.peldazo.diaoyu.chat.liveroom.audience.TCAudienceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/** Live rooms and opening one's own room, from the home tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeLiveFragmentTest {
    private static List<LiveListBean.Lists> rooms(RecyclerView grid) {
        // Reads the adapter's current list on every call, so the result reflects the data after
        // filtering changes it.
        return ((HomeLiveAdapter) grid.getAdapter()).getData();
    }

    /** Taps the grid's room of that anchor. */
    private static void tapRoomOf(RecyclerView grid, String anchor) {
        // rooms(grid) is re-read on every pass, and a match on nickName picks the row to tap. If
        // no room matches, the test fails with the anchor's name.
        for (int i = 0; i < rooms(grid).size(); i++) {
            if (anchor.equals(rooms(grid).get(i).nickName)) {
                AppRun.tapRow(grid, i, null);
                return;
            }
        }
        throw new AssertionError("no room of " + anchor);
    }

    private static RecyclerView loadedGrid(Activity main) {
        RecyclerView grid = (RecyclerView) AppRun.view(main, "recycle_view");
        // Four rooms are the fewest the tests rely on. Waiting for them avoids tapping before the
        // first load arrives.
        assertTrue(AppRun.waitFor(() -> rooms(grid).size() >= 4, 5000));
        return grid;
    }

    @Test
    public void styleTagFiltersTheGridAndARoomOpensForItsAudience() throws Exception {
        AppRun.member("看直播的钓友");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = loadedGrid(main), tags = (RecyclerView) AppRun.view(main, "indicator");
        BGABanner banner = (BGABanner) AppRun.view(main, "banner");
        // Both the two-item banner and the four tags must have loaded before a tag is tapped.
        assertTrue(AppRun.waitFor(() -> banner.getItemCount() == 2 && tags.getAdapter().getItemCount() == 4, 3000));
        AppRun.tapRow(tags, 2, "tag_text");   // 全部, 路亚, 台钓, 海钓
        // Filtering counts as done once every room in the grid carries the 台钓 style.
        assertTrue(AppRun.waitFor(() -> rooms(grid).stream().allMatch(r -> "台钓".equals(r.style_name)), 5000));
        tapRoomOf(grid, "钓友2");
        Activity room = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(room), room instanceof TCAudienceActivity);
        assertTrue(AppRun.texts(room.getWindow().getDecorView()).contains("钓友2的直播间"));
    }

    @Test
    public void aViewerTheAnchorBlacklistedIsRefusedTheRoom() throws Exception {
        int me = AppRun.member("被拉黑的钓友");
        // The blacklist entry is written to the server before the main screen starts. The refusal
        // therefore comes on entry, as a toast with no activity started.
        AppRun.server().relate(1003, "black", me);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRoomOf(loadedGrid(main), "钓友3");
        assertTrue(AppRun.waitFor(() -> "你已被主播拉黑，无法进入直播间".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** is_kai 0: the application form, then 2: the preview starts the room; 4 (too few fans): the dialog leads to promotion. */
    @Test
    public void openingARoomGoesByTheMembersLiveState() throws Exception {
        AppRun.member("想开播的钓友");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.view(main, "tv_create_room").performClick();
        Activity form = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(form), form instanceof Cast1Activity);
        // Submitting the application finishes the form, so the next tap on tv_create_room goes to
        // the preview instead.
        AppRun.submitForm(form, "王钓", "330106199001011234", "13900000011");
        assertTrue(AppRun.waitFor(form::isFinishing, 5000));

        AppRun.view(main, "tv_create_room").performClick();
        Activity preview = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(preview), preview instanceof CastPreviewActivity);
        AppRun.submitForm(preview, "周末夜钓");
        Activity room = AppRun.waitForNext(preview, 5000);
        assertTrue(String.valueOf(room), room instanceof TCAudienceActivity);
        assertTrue(AppRun.texts(room.getWindow().getDecorView()).contains("周末夜钓"));

        // Raising liveFans to 5 makes a newly created member fall short of the fan count, so a
        // dialog names the threshold. It is reset to 0 in finally for the other tests.
        AppRun.server().liveFans = 5;
        try {
            AppRun.member("粉丝不够的钓友");
            AppRun.view(main, "tv_create_room").performClick();
            assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null, 5000));
            assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).toString().contains("粉丝数达到5"));
            // Confirming the dialog leads to the promotion shop.
            AppRun.view(AppRun.dialog().getWindow().getDecorView(), "tv_affirm").performClick();
            assertTrue(AppRun.waitForNext(main, 3000) instanceof PayShopActivity);
        } finally {
            AppRun.server().liveFans = 0;
        }
    }
}
