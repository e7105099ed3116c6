/*
 * A fan deposits coins and gives gifts to 主播5 through ConsumeRecordListFragmentTest's helpers. The
 * anchor then logs in and goes from the Mine tab to the profit centre and on to its live profit
 * list. The list's first row must describe the gift. The gifts are given before the anchor opens
 * the list, so the row exists when the list loads.
 */
package com.soldatec.penglive.mine;

import static com.soldatec.penglive.AppUser.click;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.current.bean.UserBean;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An anchor's profit centre and live profit list (the gifts given to them). */
@RunWith(RobolectricTestRunner.class)
public class ProfitLiveActivityTest {
    @Test
    public void anchorSeesTheGiftsGivenToThem() throws Exception {
        UserBean fan = AppUser.login("13750000051", "粉丝一");
        ConsumeRecordListFragmentTest.deposit300(fan);
        // The row expected below shows two roses for 主播5, so these arguments must produce that
        // gift.
        ConsumeRecordListFragmentTest.give(fan, 5, 2);
        MainActivity main = AppUser.main(AppUser.login("13800000005", "主播5"));
        click(main, "radio_main_mine");
        click(main, "mine_ry_profit");
        Activity centre = AppRun.next(main);
        assertTrue(centre instanceof ProfitCenterActivity);
        click(centre, "profit_ly_data");
        Activity profit = AppRun.next(centre);
        assertTrue(profit instanceof ProfitLiveActivity);
        View list = profit.getWindow().getDecorView();
        RecyclerView rv = (RecyclerView) AppRun.view(list, "tool_recycler");
        // Rows appear only once the list has loaded, so the test waits up to 3000 ms before
        // reading row 0.
        assertTrue(AppRun.waitFor(() -> rv.getChildCount() > 0, 3000));
        String row = AppRun.texts(rv.getChildAt(0)).toString();
        // The date is matched only by its leading four digits and a dash, so the check does not
        // depend on the clock. The gift count, anchor name, +2 and 余额:298 must match exactly.
        assertTrue(row, row.matches("\\[玫瑰 X2, 主播5, \\d{4}-.*, \\+2, 余额:298]"));
    }
}
