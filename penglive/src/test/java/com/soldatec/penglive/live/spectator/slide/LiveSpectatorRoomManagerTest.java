/*
 * Tests sending gifts from a room, both refused and paid. A viewer with 60 coins enters the first
 * grid room, channel 2001. Gift 2's animation is copied into ApiData.sdPath so the room can play
 * it, and the channel's coin sum is read as a baseline. In the gift panel the test picks 爱心 and
 * then a 10-pack costing 100 coins, which is refused with a toast and leaves 60. It then picks
 * pack 0 and sends twice, so the balance goes from 60 to 50 to 40 both on screen and on the
 * server. Finally the combo strip, the SVGA animation and a hot number raised by 20 are checked.
 */
package com.soldatec.penglive.live.spectator.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.current.util.ApiData;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.live.LiveRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** A viewer with 60 coins picks a gift and a pack, is refused what it cannot pay, sends twice; the socket's give shows the animation and the combo strip. */
@RunWith(RobolectricTestRunner.class)
public class LiveSpectatorRoomManagerTest {
    @Test
    public void viewerSendsGiftsAndTheRoomShowsThem() throws Exception {
        LiveDataPlayActivity room = LiveRun.enterRoom(LiveRun.home(LiveRun.user("13900001001", "观众十", 60)), 0);
        new File(ApiData.sdPath).mkdirs(); // the gift animations the first run downloaded
        // The file comes from the local test server and is saved as 2.svga, named by gift id.
        try (InputStream in = new URL("http://127.0.0.1:18080/files/gift2.svga").openStream()) {
            Files.copy(in, new File(ApiData.sdPath, "2.svga").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertEquals("60", LiveRun.text(room, "gift_tv_sum_gold"));
        int hot = AppUser.call("GET", "channels/2001", null, null).getAsJsonObject("data").get("profit_coin_sum").getAsInt(); // earlier tests' gifts count too
        AppUser.click(room, "live_room_iv_gift");
        assertEquals(View.VISIBLE, AppUser.view(room, "live_room_ry").getVisibility());
        // A one-slot array lets the lambda keep the list it found for use after the wait.
        RecyclerView[] gifts = new RecyclerView[1]; // the gift pages come with the server's gift types, the first tab's (礼物) not always first
        // The wait passes only once the list exists, position 1 is bound, and that item shows 爱心.
        assertTrue(AppRun.waitFor(() -> (gifts[0] = (RecyclerView) AppUser.view(room, "gift_list_rv")) != null && gifts[0].findViewHolderForAdapterPosition(1) != null
                && AppRun.texts(gifts[0].findViewHolderForAdapterPosition(1).itemView).contains("爱心"), 5000));
        gifts[0].findViewHolderForAdapterPosition(1).itemView.performClick(); // 爱心, 10 coins

        pack(room, 1); // 十全十美: 10 × 10 coins
        // The count shows 10, the pack picked at position 1.
        assertEquals("10", LiveRun.text(room, "gift_dlg_tv_sum"));
        AppUser.click(room, "gift_dlg_tv_send");
        assertTrue(AppRun.waitFor(() -> "金币不足，请先充值".equals(AppUser.toast()), 3000));
        // The refused send leaves the balance unchanged.
        assertEquals("60", LiveRun.text(room, "gift_tv_sum_gold"));

        // Pack 0 makes each send cost 10 coins, which is one 爱心.
        pack(room, 0);
        AppUser.click(room, "gift_dlg_tv_send");
        assertTrue(AppRun.waitFor(() -> LiveRun.text(room, "gift_tv_sum_gold").equals("50"), 3000));
        AppUser.click(room, "gift_dlg_tv_send");
        assertTrue(AppRun.waitFor(() -> LiveRun.text(room, "gift_tv_sum_gold").equals("40"), 3000));
        // The server's balance agrees: 60 minus two sends of 10.
        assertEquals("40", AppUser.call("GET", "users/" + AppUser.login("13900001001", "观众十").user_id, null, null)
                .getAsJsonObject("data").get("coin_balance").getAsString());

        View strip = AppUser.view(room, "live_room_rl_gift");
        // The two sends come back over the socket and combine as x2.
        assertTrue("the socket's gifts show in the combo strip", AppRun.waitFor(() -> AppRun.texts(strip).contains("x2"), 5000));
        assertTrue(AppRun.texts(strip).contains("送给 主播1"));
        SVGAImageView svg = (SVGAImageView) AppUser.view(room, "live_room_svg");
        assertTrue("the gift's animation plays", svg.getDrawable() instanceof SVGADrawable);
        // Two 10-coin gifts raise the hot number by 20 over the baseline.
        assertEquals(String.valueOf(hot + 20), LiveRun.text(room, "live_room_tv_hot_number"));
    }

    /** Opens the pack list beside the count and picks a pack. */
    private static void pack(LiveDataPlayActivity room, int position) {
        AppUser.click(room, "gift_dlg_tv_sum");
        // The pack list opens in a PopupWindow, so it is taken from the application's shadow
        // rather than from the activity's views.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        RecyclerView packs = (RecyclerView) AppRun.view(pop.getContentView(), "dlg_recycler_list");
        // The pack rows bind after layout, so the wait is for the holder at the requested
        // position.
        assertTrue(AppRun.waitFor(() -> packs.findViewHolderForAdapterPosition(position) != null, 3000));
        packs.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
