/*
 * Tests the home tab's 特惠视频 page with the server's disVideoStatus set to 1 before each test and
 * reset to 0 afterwards, with any call hung up. page signs in and waits for a child fragment of
 * HomeFragment of the wanted class whose view exists. A man with enough balance calls a host from
 * the grid and gets VideoCallActivity aimed at user 10003. A man without enough balance gets a
 * ConfirmDialog offering a top-up and no call screen. A woman joins the ranking, appears in it,
 * and leaves after confirming a dialog.
 */
package com.pelsalio.moyuapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home tab's 特惠视频 page: the men's grid and its call button, a call the balance does not cover, a woman joining and leaving. */
@RunWith(RobolectricTestRunner.class)
public class YHVideoTabTest {
    @Before
    public void setUp() throws Exception {
        AppRun.grantCallPermissions();
        AppRun.server().disVideoStatus = 1;
    }

    @After
    public void tearDown() throws Exception {
        AppRun.server().disVideoStatus = 0;
        CallManager.getInstance().handUpAllCall(null);
    }

    /**
     * Only a fragment whose view exists is accepted, because the helpers below search that view;
     * if several match, the last one listed wins.
     */
    static <T extends Fragment> T page(String phone, Class<T> type) throws Exception {
        Activity main = AppRun.signIn(phone);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        Fragment[] found = new Fragment[1];
        assertTrue("the 特惠视频 page is there", AppRun.waitFor(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
                if (f instanceof HomeFragment)
                    for (Fragment sub : f.getChildFragmentManager().getFragments())
                        if (type.isInstance(sub) && sub.getView() != null) found[0] = sub;
            return found[0] != null;
        }, 8000));
        while (AppRun.startedIntent(0) != null) ;
        return type.cast(found[0]);
    }

    /** Taps the video call button on the card of the host named name. */
    static void callFromCard(YHManFragment grid, String name) {
        // Fails if the name is not shown within 8000 ms; otherwise it taps ivcallvideo on the
        // first visible row with the name and returns, so at most one call is started.
        RecyclerView list = (RecyclerView) AppRun.view(grid.requireView(), "rvcommunitymhp");
        assertTrue("the grid shows " + name, AppRun.waitFor(() -> AppRun.texts(list).contains(name), 8000));
        for (int k = 0; k < list.getChildCount(); k++)
            if (AppRun.texts(list.getChildAt(k)).contains(name)) {
                AppRun.tap(AppRun.view(list.getChildAt(k), "ivcallvideo"));
                return;
            }
    }

    @Test
    public void aManCallsAHostFromTheGrid() throws Exception {
        callFromCard(page("13800000005", YHManFragment.class), "糖糖");
        Intent call = AppRun.startedIntent(5000);
        assertNotNull("the call screen opens", call);
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(10003, CallManager.getInstance().getToUserId());
    }

    @Test
    public void aCallTheBalanceDoesNotCoverIsRefused() throws Exception {
        callFromCard(page("13800000006", YHManFragment.class), "糖糖");
        assertTrue("the refusal offers a top-up", AppRun.waitFor(() -> AppRun.dialog() instanceof ConfirmDialog, 5000));
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("去充值"));
        // No activity may start within 500 ms of the refusal.
        assertNull("no call screen", AppRun.startedIntent(500));
        AppRun.dialog().dismiss();
    }

    @Test
    public void aWomanJoinsTheRankingAndLeavesIt() throws Exception {
        YHWmanFragment page = page("13800000001", YHWmanFragment.class);
        View root = page.requireView();
        // This layout is visible while she has not joined, and it goes GONE once she has joined.
        View join = AppRun.view(root, "includewomannotyhlayout");
        assertTrue("not joined yet: the join page shows", AppRun.waitFor(() -> join.getVisibility() == View.VISIBLE, 5000));
        AppRun.tap(AppRun.view(root, "stvplayyh"));
        View list = AppRun.view(root, "rvcommunitymhp");
        assertTrue("joined: the ranking lists her", AppRun.waitFor(() -> join.getVisibility() == View.GONE && AppRun.texts(list).contains("小雨"), 5000));
        assertEquals("恭喜加入成功", ShadowToast.getTextOfLatestToast());

        AppRun.tap(AppRun.view(root, "stvout"));
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null, 3000));
        // tv_moy_pop_sure confirms leaving; the join layout must then come back.
        AppRun.tap(AppRun.view(AppRun.dialog().getWindow().getDecorView(), "tv_moy_pop_sure"));
        assertTrue("left: the join page shows again", AppRun.waitFor(() -> join.getVisibility() == View.VISIBLE, 5000));
    }
}
