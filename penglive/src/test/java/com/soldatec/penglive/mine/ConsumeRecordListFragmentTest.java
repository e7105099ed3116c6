package com.soldatec.penglive.mine;

import static com.soldatec.penglive.AppUser.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.bean.UserBean;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import local.stubs.pay.PayStandIn;

/** The deposit and spending records, and their pay-way and month filters. */
@RunWith(RobolectricTestRunner.class)
public class ConsumeRecordListFragmentTest {

    /** Coins for the user: an Alipay deposit of the second good (300 coins) that the payment stand-in, set by this test, pays. */
    static void deposit300(UserBean u) throws Exception {
        // The order string to pay is the sdk_query under data.alipay in the response.
        String order = AppUser.call("POST", "deposits", "deposit_goods_id=2&pay_way=alipay", u.api_token)
                .getAsJsonObject("data").getAsJsonObject("alipay").get("sdk_query").getAsString();
        PayStandIn.paid = true;
        try {
            PayStandIn.pay(order);
        } finally {
            // The flag is reset even if pay throws, so it does not carry over into later tests.
            PayStandIn.paid = false;
        }
    }

    /** quantity × gift 1 (1 coin each) to a seeded anchor in the anchor's room. */
    static void give(UserBean u, int anchor, int quantity) throws Exception {
        // Anchor n is user 1000+n in channel 2000+n; anchor 1 gives friend_id 1001 and channel_id
        // 2001.
        AppUser.call("POST", "gives", "friend_id=" + (1000 + anchor) + "&gift_id=1&quantity=" + quantity + "&channel_id=" + (2000 + anchor), u.api_token);
    }

    /**
     * Each laid-out row becomes its texts' list string, such as "[a, b]", which the regexes below
     * match with brackets.
     */
    static List<String> rows(View page) {
        RecyclerView rv = (RecyclerView) AppRun.view(page, "tool_recycler");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(AppRun.texts(rv.getChildAt(i)).toString());
        return out;
    }

    /**
     * The adapter count, the laid-out children and the empty view must all agree: the empty view
     * is visible exactly when n is 0.
     */
    static boolean shows(View page, int n) {
        RecyclerView rv = (RecyclerView) AppRun.view(page, "tool_recycler");
        return rv.getAdapter().getItemCount() == n && rv.getChildCount() == n
                && AppRun.view(page, "app_ly_null").getVisibility() == (n == 0 ? View.VISIBLE : View.GONE);
    }

    /** Mine → recharge → records: the records screen. */
    static Activity records(MainActivity main) {
        click(main, "radio_main_mine");
        click(main, "mine_ry_gold");
        Activity recharge = AppRun.next(main);
        click(recharge, "tv_tool_right");
        Activity records = AppRun.next(recharge);
        assertTrue(records instanceof ConsumeRecordActivity);
        return records;
    }

    /**
     * Fragments for several tabs can exist at once, so the one for this tab is found by its
     * consumeRecordType argument and a created view.
     */
    static View page(Activity records, int i) {
        ViewPager pager = (ViewPager) AppUser.view(records, "record_pager");
        pager.setCurrentItem(i);
        View[] page = new View[1];
        assertTrue("the page is made", AppRun.waitFor(() -> (page[0] = ((ConsumeRecordActivity) records).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConsumeRecordListFragment && f.getArguments().getInt("consumeRecordType") == i && f.getView() != null)
                .map(f -> f.getView()).findFirst().orElse(null)) != null, 3000));
        return page[0];
    }

    /** Sets the wheels of the open picker dialog and confirms. */
    static void pick(int... values) {
        // Wheels are filled in the depth-first order collect finds them, so values[i] goes to the
        // i-th wheel, and wheels without a value are left as they are.
        Dialog d = AppRun.dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(d.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        confirm(d.getWindow().getDecorView());
    }

    /**
     * The search stops at a NumberPicker, so the picker's own inner views are not added.
     */
    static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Returns true after clicking the first view whose text is 确定, which stops the search there.
     */
    static boolean confirm(View v) {
        if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (confirm(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** A pull down on the list, as a person refreshes it. */
    static void pull(View page) {
        View smart = AppRun.view(page, "record_include"); // the included tool_smart_ry
        // All three events share the down time t, and the finger moves 280 px down, from y 20 to y
        // 300, over 60 ms.
        long t = SystemClock.uptimeMillis();
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 50, 300, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, 300, 0));
    }

    @Test
    public void recordsListTheDepositsAndTheGifts() throws Exception {
        UserBean u = AppUser.login("13750000041", "记录一");
        deposit300(u);
        give(u, 1, 3);
        Activity records = records(AppUser.main(u));
        View deposits = page(records, 0);
        assertTrue(AppRun.waitFor(() -> shows(deposits, 1), 3000));
        // The 300-coin deposit is listed as ¥30, with a date, +300 and a balance of 300.
        assertTrue(rows(deposits).get(0), rows(deposits).get(0).matches("\\[支付宝充值 ¥30, \\d{4}-\\d\\d-\\d\\d .*, \\+300, 余额:300]"));
        View spent = page(records, 1);
        assertTrue(AppRun.waitFor(() -> shows(spent, 1), 3000));
        // Three roses at 1 coin each leave 300 − 3 = 297.
        assertTrue(rows(spent).get(0), rows(spent).get(0).matches("\\[玫瑰 X3, 打赏主播1, \\d{4}-.*, -3, 余额:297]"));
    }

    @Test
    public void payWayAndMonthFiltersReloadTheList() throws Exception {
        UserBean u = AppUser.login("13750000042", "记录二");
        deposit300(u);
        AppUser.call("POST", "deposits", "deposit_goods_id=1&pay_way=wxpay", u.api_token); // never paid: not a record
        View deposits = page(records(AppUser.main(u)), 0);
        assertTrue(AppRun.waitFor(() -> shows(deposits, 1), 3000));

        AppRun.view(deposits, "record_tv_type").performClick();
        // Wheel value 0 is WeChat, whose only order was never paid, so the list is empty.
        pick(0); // 微信充值
        assertTrue(AppRun.waitFor(() -> shows(deposits, 0), 3000));
        AppRun.view(deposits, "record_tv_type").performClick();
        pick(1); // 支付宝充值
        assertTrue(AppRun.waitFor(() -> shows(deposits, 1), 3000));

        AppRun.view(deposits, "record_tv_mouth").performClick();
        // The wheels are year, month and day, and the label below shows them as 2021-06-01.
        pick(2021, 6, 1);
        assertEquals("2021-06-01", ((TextView) AppRun.view(deposits, "record_tv_mouth")).getText().toString());
        // In this test each month pick is followed by a pull.
        pull(deposits);
        assertTrue(AppRun.waitFor(() -> shows(deposits, 0), 3000));
        Calendar now = Calendar.getInstance();
        AppRun.view(deposits, "record_tv_mouth").performClick();
        // Calendar.MONTH counts from 0, so 1 is added to reach this month, which holds the
        // deposit.
        pick(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, 1);
        pull(deposits);
        assertTrue(AppRun.waitFor(() -> shows(deposits, 1), 3000));
    }

    /** Picking a month reloads the list at once; no pull is needed. */
    @Test
    public void pickingAMonthReloadsWithoutAPull() throws Exception {
        UserBean u = AppUser.login("13750000043", "记录三");
        deposit300(u);
        View deposits = page(records(AppUser.main(u)), 0);
        assertTrue(AppRun.waitFor(() -> shows(deposits, 1), 3000));
        AppRun.view(deposits, "record_tv_mouth").performClick();
        pick(2021, 6, 1);
        assertTrue("June 2021 has no deposit", AppRun.waitFor(() -> shows(deposits, 0), 3000));
        Calendar now = Calendar.getInstance();
        AppRun.view(deposits, "record_tv_mouth").performClick();
        pick(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, 1);
        assertTrue("this month's deposit is back", AppRun.waitFor(() -> shows(deposits, 1), 3000));
    }
}
