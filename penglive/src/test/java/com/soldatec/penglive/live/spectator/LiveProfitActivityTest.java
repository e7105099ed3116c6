/*
 * Checks the rank screens and a room's audience list against gifts seeded through the API. One
 * 520-coin gift goes to anchor 3 in room 2003 and ten gifts go to anchor 2 in room 2002. A third
 * user then opens the rank screen from the home fragment's rank icon. The charm tab must put 主播3
 * with 520 first and 主播2 second, and the contribution tab must list the bigger giver. The giver
 * then joins room 2003 as a peer. The viewer enters the grid's third room and opens its audience
 * list, which must name both of them.
 */
package com.soldatec.penglive.live.spectator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.kd.current.bean.UserBean;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.live.LiveRun;
import com.soldatec.penglive.live.SpectatorListActivity;
import com.soldatec.penglive.live.spectator.slide.LiveDataPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Today's charm and contribution ranks from the gifts given, and a room's audience list. */
@RunWith(RobolectricTestRunner.class)
public class LiveProfitActivityTest {
    @Test
    public void ranksFollowTheGiftsAndTheAudienceListShowsTheRoom() throws Exception {
        // The coin balances cover each user's gift: 680 for the 520 car, and 300 for the ten
        // hearts.
        UserBean big = LiveRun.user("13900001201", "大哥", 680), small = LiveRun.user("13900001202", "小弟", 300);
        AppUser.call("POST", "gives", "friend_id=1003&gift_id=4&quantity=1&channel_id=2003", big.api_token);   // 跑车 520
        AppUser.call("POST", "gives", "friend_id=1002&gift_id=2&quantity=10&channel_id=2002", small.api_token); // 爱心 × 10
        MainActivity main = LiveRun.home(LiveRun.user("13900001203", "看榜的人", 0));

        // The rank icon sits in the view of the fragment tagged homeFragment, not in the
        // activity's own layout.
        View home = main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView();
        AppRun.view(home, "home_iv_rank").performClick();
        Activity rank = AppRun.waitForNext(main, 3000);
        assertTrue(rank instanceof LiveProfitActivity);
        assertTrue("charm rank: the anchor who got the most", AppRun.waitFor(() -> LiveRun.text(rank, "profit_tv_name_one").equals("主播3"), 5000));
        // 520 is the single 跑车 gift, the largest amount any anchor received here.
        assertEquals("520", LiveRun.text(rank, "profit_tv_gold_one"));
        assertEquals("主播2", LiveRun.text(rank, "profit_tv_name_two"));
        ((ViewPager) AppUser.view(rank, "live_profit_pager")).setCurrentItem(1);
        assertTrue("contribution rank: who gave the most", AppRun.waitFor(() -> AppRun.texts(rank.getWindow().getDecorView()).contains("大哥"), 5000));

        LiveRun.Peer peer = new LiveRun.Peer(big, "2003");
        // Grid position 2 is room 2003, where the peer has joined, so both users should be in its
        // audience.
        LiveDataPlayActivity room = LiveRun.enterRoom(main, 2);
        // The wait's result is not asserted; it only gives the count time to load before it is
        // tapped.
        AppRun.waitFor(() -> !LiveRun.text(room, "live_spe_tv_sum").isEmpty(), 3000);
        AppUser.click(room, "live_spe_tv_sum");
        Activity audience = AppRun.waitForNext(room, 3000);
        assertTrue(audience instanceof SpectatorListActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(audience.getWindow().getDecorView()).containsAll(List.of("大哥", "看榜的人")), 5000));
        peer.close();
    }
}
