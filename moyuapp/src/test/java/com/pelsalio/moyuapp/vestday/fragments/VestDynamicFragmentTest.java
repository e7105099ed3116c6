/*
 * Tests the moments tab: page searches the main activity's VestDynamicFragment for a child
 * fragment of a given class that has a view, and moment signs a user in, finds a moment by its
 * text in the feed adapter, scrolls to it and returns its row view. One test likes a moment and
 * opens a chat from it, then checks from a second account that the like count reads 1. The other
 * checks that the short-video pager holds three items.
 */
package com.pelsalio.moyuapp.vestday.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.adapter.DyListAdapter;
import com.pelsalio.moyuapp.fragment.VestDyFragment;
import com.pelsalio.moyuapp.playvideo.PlayDyVideoFragment;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The moments tab from the main screen: the feed, a like that others see, a chat from a moment, the short-video pager. */
@RunWith(RobolectricTestRunner.class)
public class VestDynamicFragmentTest {
    static <T extends Fragment> T page(Activity main, Class<T> type) {
        // A one-slot array lets the lambda hand the match out; if several child fragments match,
        // the last one wins.
        Fragment[] found = new Fragment[1];
        assertTrue(type.getSimpleName(), AppRun.waitFor(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
                if (f instanceof VestDynamicFragment)
                    for (Fragment sub : f.getChildFragmentManager().getFragments())
                        if (type.isInstance(sub) && sub.getView() != null) found[0] = sub;
            // A match must already have a view, since callers call requireView on the result.
            return found[0] != null;
        }, 8000));
        return type.cast(found[0]);
    }

    /** The moment whose text is words, in the moments feed of this user (scrolled to). */
    static View moment(String phone, String words) throws Exception {
        Activity main = AppRun.signIn(phone);
        RecyclerView list = (RecyclerView) AppRun.view(page(main, VestDyFragment.class).requireView(), "rvcommunitymhp");
        DyListAdapter feed = (DyListAdapter) list.getAdapter();
        int[] at = {-1};
        assertTrue("the feed has " + words, AppRun.waitFor(() -> {
            // The last moment with equal words is kept; -1 means it is not in the loaded data yet.
            for (int k = 0; k < feed.getData().size(); k++) if (words.equals(feed.getData().get(k).getWords())) at[0] = k;
            return at[0] >= 0;
        }, 8000));
        // Adapter positions count header rows, so with one header the moment at data index 4 is
        // scrolled to position 5.
        list.scrollToPosition(at[0] + feed.getHeaderLayoutCount());
        assertTrue("the feed shows " + words, AppRun.waitFor(() -> AppRun.texts(list).contains(words), 3000));
        while (AppRun.startedIntent(0) != null) ;
        // The empty loop above drains intents started while signing in, so a later startedIntent
        // sees only the one the test's tap starts; then the visible row holding the words is
        // returned.
        for (int k = 0; k < list.getChildCount(); k++)
            if (AppRun.texts(list.getChildAt(k)).contains(words)) return list.getChildAt(k);
        throw new AssertionError(words);
    }

    @Test
    public void aLikeIsKeptAndAChatOpensFromAMoment() throws Exception {
        View mine = moment("13800000005", "新学了一首歌");
        // This tap on llclick is the like that the second account reads on tv_zan below.
        AppRun.tap(AppRun.view(mine, "llclick"));
        AppRun.tap(AppRun.view(mine, "iv_liao"));
        Intent chat = AppRun.startedIntent(5000);
        assertNotNull(chat);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat goes to the moment's author, moyu_10002, not to the signed-in user.
        assertEquals("moyu_10002", chat.getStringExtra("im_account"));

        // The second account loads its own feed, so a count of 1 there shows the like was stored
        // and not only drawn in the first account's row.
        View seen = moment("13800000006", "新学了一首歌");
        assertEquals("another user sees the like", "1", ((android.widget.TextView) AppRun.view(seen, "tv_zan")).getText().toString());
    }

    @Test
    public void theShortVideoPagerShowsTheVideos() throws Exception {
        Activity main = AppRun.signIn("13800000002");
        ViewPager2 pager = (ViewPager2) AppRun.view(page(main, PlayDyVideoFragment.class).requireView(), "view_pager2");
        assertTrue(AppRun.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3, 8000));
    }
}
