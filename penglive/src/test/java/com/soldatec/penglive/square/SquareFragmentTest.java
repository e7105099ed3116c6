/*
 * Opens the Square tab and each page and screen it leads to, checking counts from the screens'
 * built-in data rather than the test server. row scrolls a RecyclerView to a position and returns
 * that position's item view; square switches to the tab and returns its fragment view. The second
 * test checks that the add button shows AnchorTipsDlg to a plain user but TrendsDlg to an anchor,
 * whose photo choice opens SendTrendsActivity asking for a photo.
 */
package com.soldatec.penglive.square;

import static com.soldatec.penglive.AppUser.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.kd.current.util.StaticClass;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.dlg.AnchorTipsDlg;
import com.soldatec.penglive.dlg.TrendsDlg;
import com.soldatec.penglive.square.data.FriendCircleDataActivity;
import com.soldatec.penglive.square.send.SelectAddressActivity;
import com.soldatec.penglive.square.send.SendTrendsActivity;
import com.soldatec.penglive.square.topic.PicLookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The Square tab's pages and the screens they open (the content is the code's own mock data). */
@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {

    /**
     * A RecyclerView builds holders only for positions near its viewport, so the scroll comes
     * first. The wait's result is ignored, so a holder that never appears ends in a
     * NullPointerException on the last line.
     */
    static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        AppRun.waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * The tab's fragment is looked up by the tag squareFragment after the click.
     */
    static View square(MainActivity main) {
        click(main, "radio_main_square");
        return main.getSupportFragmentManager().findFragmentByTag("squareFragment").getView();
    }

    @Test
    public void eachSquarePageAndScreenOpens() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0)); // any video plays a minute
        MainActivity main = AppUser.main(AppUser.login("13750000011", "广场一"));
        View square = square(main);
        assertTrue(AppRun.texts(square).containsAll(java.util.List.of("动态", "附近", "热门话题", "开车福利社", "关注的人", "推荐", "关注")));
        RecyclerView posts = (RecyclerView) AppRun.view(square, "friend_rv");
        // The friend list is expected to hold six posts.
        assertEquals(6, posts.getAdapter().getItemCount());

        // Post 2 opens its detail screen, whose list must hold 60 items.
        row(posts, 2).performClick();
        Activity post = AppRun.next(main);
        assertTrue(post instanceof FriendCircleDataActivity);
        assertEquals(60, ((RecyclerView) AppRun.view(post.getWindow().getDecorView(), "friend_data_rv")).getAdapter().getItemCount());

        // Picture 1 in post 0's grid opens the viewer, which shows it as 2/4: index 1 is the
        // second of four.
        row((RecyclerView) AppRun.view(row(posts, 0), "tv_item_circle_rv"), 1).performClick();
        Activity picture = AppRun.next(main);
        assertTrue(picture instanceof PicLookActivity);
        assertEquals("[2/4]", AppRun.texts(picture.getWindow().getDecorView()).toString());
        // The first item of post 1's grid is a video and opens VideoPlayActivity, which plays
        // under the media info set at the top.
        row((RecyclerView) AppRun.view(row(posts, 1), "tv_item_circle_rv"), 0).performClick();
        assertTrue(AppRun.next(main) instanceof VideoPlayActivity);

        // A long click on the add button opens the send screen directly, unlike the plain click in
        // the next test, which goes through a dialog.
        AppRun.view(square, "square_tv_add").performLongClick();
        Activity send = AppRun.next(main);
        assertTrue(send instanceof SendTrendsActivity);
        assertTrue(AppRun.texts(send.getWindow().getDecorView()).containsAll(java.util.List.of("发布动态", "# 添加话题", "今日份开心的一批")));
        click(send, "ly_send_address");
        assertTrue(AppRun.next(send) instanceof SelectAddressActivity);

        ((ViewPager) AppRun.view(square, "square_pager")).setCurrentItem(1);
        // Page 1 of the square pager shows square_ly_screen; its list must hold four items, and
        // tapping that layout must open a dialog.
        AppRun.waitFor(() -> AppRun.view(square, "square_ly_screen").getVisibility() == View.VISIBLE, 1000);
        assertEquals(4, ((RecyclerView) AppRun.view(AppRun.view(square, "square_pager"), "tool_recycler")).getAdapter().getItemCount());
        click(main, "square_ly_screen");
        assertTrue("the city picker opens", AppRun.waitFor(() -> AppRun.dialog() != null, 1000));
    }

    @Test
    public void addingAPostIsForCertifiedAnchorsOnly() throws Exception {
        View square = square(AppUser.main(AppUser.login("13750000012", "广场二")));
        AppRun.view(square, "square_tv_add").performClick();
        // A user who is no anchor gets AnchorTipsDlg; it is dismissed so the later dialog check
        // sees the anchor's dialog instead.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof AnchorTipsDlg, 3000));
        AppRun.dialog().dismiss();

        MainActivity anchor = AppUser.main(AppUser.login("13800000001", "主播1"));
        square = square(anchor);
        AppRun.view(square, "square_tv_add").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof TrendsDlg, 3000));
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "tv_dlg_photo").performClick();
        Activity send = AppRun.next(anchor);
        assertTrue(send instanceof SendTrendsActivity);
        // The photo choice passes trendsType 1, and the send screen at once asks for images with
        // Photo_Trends_Select_Image.
        assertEquals(1, send.getIntent().getExtras().getInt("trendsType"));
        assertTrue("the photo picker is asked for", shadowOf(send).getNextStartedActivityForResult().requestCode == StaticClass.Photo_Trends_Select_Image);
    }
}
