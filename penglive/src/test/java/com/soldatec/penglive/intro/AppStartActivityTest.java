/*
 * Builds AppStartActivity for a first start and works through the agreement dialog. Agree is
 * pressed once before the tick box to show it is refused, and only the press after ticking saves
 * appAgree. The launch then moves to MainActivity, and the test waits for an anonymous "Bearer "
 * token, the home pager's adapter and a non-empty room grid in that order.
 */
package com.soldatec.penglive.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.dlg.AgreeTipsDlg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new user's first start, from the agreement to the home tab's channel groups and rooms. */
@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest {
    @Test
    public void newUserAgreesAndReachesHomeWithChannelGroups() throws Exception {
        AppRun.server();
        Activity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        Dialog agree = AppRun.dialog();
        assertTrue(agree instanceof AgreeTipsDlg);
        View root = agree.getWindow().getDecorView();
        AppRun.view(root, "agree_tv_yes").performClick();
        // The dialog stays open after the first press, which is how the refusal shows.
        assertTrue("accepting without the tick is refused", agree.isShowing());
        AppRun.view(root, "agree_ly_select_state").performClick();
        AppRun.view(root, "agree_tv_yes").performClick();
        assertTrue(SharedUtil.read("appAgree", false));

        Activity main = AppRun.waitForNext(start, 8000);
        assertTrue(main instanceof MainActivity);
        assertTrue(SharedUtil.read("apiToken", "").startsWith("Bearer "));
        View home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("homeFragment").getView();
        ViewPager pager = (ViewPager) AppRun.view(home, "home_pager");
        assertTrue(AppRun.waitFor(() -> pager.getAdapter() != null, 5000));
        // The expected 2 + 3 depends on the server holding three channel groups; a fourth group
        // would make the count 6.
        assertEquals("two fixed tabs and one per channel group", 2 + 3, pager.getAdapter().getCount());
        RecyclerView grid = (RecyclerView) AppRun.view(pager, "home_live_recycler");
        assertNotNull(grid);
        // Only a non-empty grid is required; which rooms appear is not checked.
        assertTrue(AppRun.waitFor(() -> grid.getAdapter().getItemCount() > 0, 5000));
    }
}
