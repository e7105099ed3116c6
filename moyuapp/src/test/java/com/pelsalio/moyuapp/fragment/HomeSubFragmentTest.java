/*
 * Signs in with seeded phone numbers and checks the home tab's first feed page from MainActivity.
 * It covers the cards a woman and a man see, the chat button (a man greets first), the server's
 * dialog queue shown one dialog at a time, a city filter posted over EventBus, and the video-match
 * entrance, which opens a different screen for each sex. Helpers find the HomeSubFragment among
 * HomeFragment's child fragments and find a card by name, scrolling the list until it appears.
 * main drains the started intents after sign-in, so each later startedIntent call sees the intent
 * from the test's own tap.
 */
package com.pelsalio.moyuapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.bean.search.SearchChoiceBean;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.GuideCompleteIdentityDialog;
import com.pelsalio.moyuapp.dialog.GuideCompletePhotoDialog;
import com.pelsalio.moyuapp.event.SearchEvent;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchActivity;
import com.pelsalio.moyuapp.ui.fllowCall.FllowHeartCallActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The home tab from the main screen: the feed for a woman and a man, a card's chat, the dialog queue, the filters, the match entrance. */
@RunWith(RobolectricTestRunner.class)
public class HomeSubFragmentTest {
    /**
     * Call permissions are granted before each test, since the match-entrance test starts call
     * screens.
     */
    @Before
    public void setUp() {
        AppRun.grantCallPermissions();
    }

    /**
     * Signs in, requires MainActivity, and waits up to 8000 ms until its decor view shows the
     * expected name; the name proves the feed has loaded.
     */
    static Activity main(String phone, String shown) throws Exception {
        Activity main = AppRun.signIn(phone);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertTrue("the feed shows " + shown, AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains(shown), 8000));
        while (AppRun.startedIntent(0) != null) ;
        return main;
    }

    /** The home tab's first page (精选). */
    public static HomeSubFragment feed(Activity main) {
        // Walks the activity's fragments for HomeFragment, then that fragment's child fragments,
        // and returns the first HomeSubFragment met.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment)
                for (Fragment sub : f.getChildFragmentManager().getFragments())
                    if (sub instanceof HomeSubFragment) return (HomeSubFragment) sub;
        throw new AssertionError("no home feed");
    }

    /** The card of the user named name in the feed, once the feed shows it (the other home tabs may show the name first), scrolled to. */
    public static View card(HomeSubFragment feed, String name) {
        RecyclerView list = (RecyclerView) AppRun.view(feed.requireView(), "rvcommunitymhp");
        // A one-element array lets the polling lambda hand back the row it found.
        View[] card = new View[1];
        AppRun.waitFor(() -> {
            for (int k = 0; k < list.getChildCount(); k++)
                if (AppRun.texts(list.getChildAt(k)).contains(name) && AppRun.view(list.getChildAt(k), "ll_chat") != null) card[0] = list.getChildAt(k);
            // Scrolls by half the list's height, and at least 1 pixel when the height is 0; for
            // example, an 800-pixel list moves 400 pixels per poll until the card is attached.
            if (card[0] == null) list.scrollBy(0, Math.max(list.getHeight() / 2, 1)); // scrolled to, as a person does
            return card[0] != null;
        }, 8000);
        // The result of waitFor is ignored; this null check reports the failure together with the
        // list's texts.
        if (card[0] == null) throw new AssertionError("no card of " + name + ": " + AppRun.texts(list));
        return card[0];
    }

    /**
     * Takes the next started intent within 5000 ms. It must target ChatActivity and carry the
     * expected im_account extra.
     */
    static void chatOpensWith(String account) {
        Intent chat = AppRun.startedIntent(5000);
        assertNotNull("the chat screen opens", chat);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(account, chat.getStringExtra("im_account"));
    }

    @Test
    public void aWomanSeesTheMenAndChatsFromACard() throws Exception {
        Activity main = main("13800000001", "阿杰");
        AppRun.tap(AppRun.view(card(feed(main), "阿杰"), "ll_chat"));
        chatOpensWith("moyu_10005");
    }

    @Test
    public void aManSeesTheHostsGreetsOneThenChats() throws Exception {
        Activity main = main("13800000005", "小雨");
        View card = card(feed(main), "小雨");
        AppRun.tap(AppRun.view(card, "ll_chat"));
        // The card is looked up again on each poll, because after the greeting the row may be
        // bound to a different view.
        assertTrue("the greeting turns the card's button into a message button",
                AppRun.waitFor(() -> AppRun.view(card(feed(main), "小雨"), "tv_chat_msg").getVisibility() == View.VISIBLE, 5000));
        // The same button, tapped again after the greeting, now opens the chat.
        AppRun.tap(AppRun.view(card(feed(main), "小雨"), "ll_chat"));
        chatOpensWith("moyu_10001");
    }

    @Test
    public void theHomeDialogsShowOneAfterAnother() throws Exception {
        // Queues two dialog entries, each with show 1 and trigger_num 0. The finally block clears
        // the whole dialog list, not just these two entries.
        for (String type : new String[]{"host_fix_profile1", "host_fix_profile2"}) {
            JsonObject d = new JsonObject();
            d.addProperty("type", type);
            d.addProperty("show", 1);
            d.addProperty("trigger_num", 0);
            AppRun.server().dialogs.add(d);
        }
        try {
            main("13800000002", "阿杰");
            Dialog first = AppRun.dialogWhere(d -> d instanceof GuideCompleteIdentityDialog);
            assertNotNull(first);
            // While the first dialog shows, Robolectric's shown-dialog list must hold no
            // GuideCompletePhotoDialog.
            assertTrue("one dialog at a time", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof GuideCompletePhotoDialog));
            first.dismiss();
            Dialog next = AppRun.dialogWhere(d -> d instanceof GuideCompletePhotoDialog);
            assertNotNull("the next dialog shows once the first closes", next);
            next.dismiss();
        } finally {
            AppRun.server().dialogs.clear();
        }
    }

    @Test
    public void aFilterNarrowsTheFeed() throws Exception {
        Activity main = main("13800000006", "可乐");
        SearchChoiceBean city = new SearchChoiceBean();
        city.setType("city");
        city.setValue("上海市");
        // The filter is posted straight to the default EventBus with one city choice; the feed
        // must then keep 晴天 and drop 可乐.
        EventBus.getDefault().post(new SearchEvent(Collections.singletonList(city)));
        View list = AppRun.view(feed(main).requireView(), "rvcommunitymhp");
        assertTrue("only the hosts of 上海市 stay", AppRun.waitFor(() -> AppRun.texts(list).contains("晴天") && !AppRun.texts(list).contains("可乐"), 5000));
    }

    @Test
    public void theVideoMatchEntranceReachesTheCallScreens() throws Exception {
        try {
            Activity woman = main("13800000004", "阿杰");
            AppRun.tap(AppRun.view(feed(woman).requireView(), "flvideo"));
            Intent match = AppRun.startedIntent(5000);
            assertNotNull(match);
            assertEquals("a woman is matched with an online man", FastMatchActivity.class.getName(), match.getComponent().getClassName());
            // The matched man's id must be set as CallManager's call target.
            assertEquals(10005, CallManager.getInstance().getToUserId());
            // The woman's call is hung up before the man signs in, so his entrance starts without
            // a call in progress.
            CallManager.getInstance().handUpAllCall(null);

            Activity man = main("13800000005", "小雨");
            AppRun.tap(AppRun.view(feed(man).requireView(), "flvideo"));
            Intent heart = AppRun.startedIntent(5000);
            assertNotNull(heart);
            assertEquals("a man picks from the online hosts", FllowHeartCallActivity.class.getName(), heart.getComponent().getClassName());
        } finally {
            // Runs even when an assertion above fails, so no call is left for the next test.
            CallManager.getInstance().handUpAllCall(null);
        }
    }
}
