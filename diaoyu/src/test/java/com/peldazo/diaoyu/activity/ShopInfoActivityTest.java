/*
 * Drives the store screens through the real UI in Robolectric, using AppRun helpers to open
 * screens by view id, fill forms and read toasts, and AppRun.server() to check what reached the
 * server. Some tests create a fresh member, while others act as a seeded member whose id is set
 * through BaseApp's model. Each flow first waits for text that proves data has loaded, such as a
 * nickname, a store name or a goods name, before it taps anything. Most flows end by reading the
 * server's record, so the assertion covers what was saved and not only what was shown.
 */
package com.peldazo.diaoyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.peldazo.diaoyu.AppRun;
import com.peldazo.diaoyu.base.BaseApp;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop list, the store profile, store withdrawal, the order detail. */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoActivityTest {
    @Test
    public void shopListOffersOpeningAShopOnlyToAMemberWithout() throws Exception {
        // A fresh member without a store is used, so the list must offer the apply button next to
        // the seeded shop.
        AppRun.member("逛店的钓友");
        Activity more = AppRun.open(AppRun.main("ni_my"), "iv_more");
        Activity list = AppRun.open(more, "tv_more_shop");
        assertTrue(AppRun.shows(list, "钓友1的渔具店") && AppRun.shows(list, "我要开店"));
        AppRun.tapText(list.getWindow().getDecorView(), "钓友1的渔具店");
        Activity goods = AppRun.waitForNext(list, AppRun.WAIT);
        assertTrue(goods instanceof GoodShopActivity && AppRun.shows(goods, "碳素路亚竿"));
        // The apply form is opened from the list screen, which is still open behind the goods
        // screen.
        Activity apply = AppRun.open(list, "tv_edit");
        AppRun.submitForm(apply, "老王渔具", "王五", "13900000000");
        assertTrue(AppRun.toast("提交成功，请等待审核"));
        // The list is reopened from the More screen so it reloads. The new store then appears, and
        // the apply button's disappearance is polled rather than checked at once.
        Activity again = AppRun.open(more, "tv_more_shop");
        assertTrue(AppRun.shows(again, "老王渔具"));
        assertTrue(AppRun.waitFor(() -> !AppRun.view(again, "tv_edit").isShown(), AppRun.WAIT));
    }

    @Test
    public void storeProfileEditsImageNameExpressRegionAndReturnAddress() throws Exception {
        // The returned id is the key for reading this member's store from the server at the end.
        int me = AppRun.member("开店的钓友");
        Activity main = AppRun.main("ni_my");
        assertTrue(AppRun.shows(main, "开店的钓友"));
        Activity apply = AppRun.open(main, "iv_shop");
        AppRun.submitForm(apply, "老王渔具", "王五", "13900000000");
        assertTrue(AppRun.toast("提交成功，请等待审核"));
        main = AppRun.main("ni_my");   // the profile now has the store
        assertTrue(AppRun.shows(main, "开店的钓友"));
        // Once the member has a store, iv_shop leads to the store screen instead of the apply
        // form, and tv_shop_info there opens the profile.
        Activity info = AppRun.open(AppRun.open(main, "iv_shop"), "tv_shop_info");
        assertTrue(info instanceof ShopInfoActivity && AppRun.shows(info, "老王渔具"));

        Activity name = AppRun.open(info, "miv_name");
        // The form button is waited on until it is enabled, so the submit lands on a ready form.
        assertTrue(AppRun.waitFor(() -> AppRun.view(name, "bt_form").isEnabled(), AppRun.WAIT));
        AppRun.submitForm(name, "老王的渔具店");
        assertTrue(AppRun.toast("保存成功"));

        // The express and region dialogs are confirmed without picking anything, so the store
        // keeps their preselected values. The final assertion expects these as express 1 and
        // region 北京市 北京市.
        AppRun.tap(info, "miv_express");
        AppRun.waitFor(() -> AppRun.dialog() != null, AppRun.WAIT);
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "tv_ok").performClick();
        AppRun.tap(info, "miv_place");
        AppRun.tapText(AppRun.dialog().getWindow().getDecorView(), "确定");

        Activity ret = AppRun.open(info, "miv_return");
        assertTrue(AppRun.waitFor(() -> AppRun.view(ret, "bt_form").isEnabled(), AppRun.WAIT));
        AppRun.submitForm(ret, "王五", "13900000000", "浙江省杭州市", "文一路2号");
        assertTrue(AppRun.toast("保存成功"));

        // The picker intent is captured from the app's started activities. It is answered with a
        // freshly written 32×32 PNG as the chosen image.
        AppRun.tap(info, "iv_store_img");
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "tv_choose").performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File png = new File(info.getCacheDir(), "store.png");
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload is asynchronous, so the server record is polled. Any exception while reading
        // it, such as a store_img field not yet present, counts as "not yet" and keeps the poll
        // going.
        assertTrue(AppRun.waitFor(() -> {
            try {
                return AppRun.server().storeOf(me).get("store_img").getAsString().startsWith("/files/store");
            } catch (Exception e) {
                return false;
            }
        }, AppRun.WAIT));
        JsonObject s = AppRun.server().storeOf(me);
        // The values are joined with spaces so one assertion checks every edit: the new name,
        // express 1, the two-word region and the last return-address field.
        assertEquals("老王的渔具店 1 北京市 北京市 文一路2号", s.get("store_name").getAsString() + " " + s.get("express").getAsString() + " "
                + s.get("send_area").getAsString() + " " + s.get("address").getAsString());
        Activity balance = AppRun.open(info, "tv_edit");
        assertTrue(balance instanceof BalanceActivity && AppRun.shows(balance, "提现"));
    }

    @Test
    public void storeBalanceGoesToTheBoundAccountButNotBeyondIt() throws Exception {
        // Instead of creating a new member, the test acts as seeded member 1001, whose store name
        // and 128.5 balance the assertions expect.
        AppRun.server();
        BaseApp.getModel().setIds("1001");
        Activity main = AppRun.main("ni_my");
        assertTrue(AppRun.shows(main, "钓友1"));
        Activity shop = AppRun.open(main, "iv_shop");
        assertTrue(AppRun.shows(shop, "钓友1的渔具店"));
        Activity balance = AppRun.open(shop, "tv_shop_balance");
        Activity withdraw = AppRun.open(balance, "bt_balance");
        assertTrue(AppRun.shows(withdraw, "可提现余额：¥ 128.5"));
        Activity bind = AppRun.open(withdraw, "tv_zfb");
        // The account is bound before withdrawing. Reopening the withdraw screen from the balance
        // screen then shows the bound account.
        AppRun.submitForm(bind, "diaoyou1@example.com", "张三");
        assertTrue(AppRun.toast("保存成功"));
        Activity again = AppRun.open(balance, "bt_balance");
        assertTrue(AppRun.shows(again, "diaoyou1@example.com"));
        AppRun.tap(again, "ll_zfb");
        EditText money = (EditText) AppRun.view(again, "et_money");
        // 1000 exceeds the 128.5 balance and is refused. 28.5 is accepted, leaving 128.5 − 28.5 =
        // 100 in the store wallet on the server.
        money.setText("1000");
        AppRun.tap(again, "bt_ok");
        assertTrue(AppRun.toast("可提现余额不足"));
        money.setText("28.5");
        AppRun.tap(again, "bt_ok");
        assertTrue(AppRun.toast("申请成功，请等待审核"));
        assertEquals("100", AppRun.server().storeOf(1001).get("wallet").getAsString());
    }

    @Test
    public void orderDetailShowsItsQrCodeAndTakesARefundOrAReview() throws Exception {
        // The test acts as seeded member 1002, who can open order DY4201.
        AppRun.server();
        BaseApp.getModel().setIds("1002");
        Activity order = detail(1);
        assertTrue(AppRun.shows(order, "收货人：李四 13800000002") && AppRun.shows(order, "¥ 209"));
        assertNotNull(((ImageView) AppRun.view(order, "iv_qr_code")).getDrawable());
        // The refund tap asks for confirmation first, and the refund form opens only after
        // tv_affirm.
        AppRun.tap(order, "btn_refund");
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "tv_affirm").performClick();
        Activity refund = AppRun.waitForNext(order, AppRun.WAIT);
        AppRun.submitForm(refund, "尺寸不合适");
        assertTrue(AppRun.toast("申请已提交"));

        // The review goes to the same order, opened as type 3, so the final record carries both
        // changes: status refunding and 5 stars.
        Activity review = AppRun.open(detail(3), "btn_evaluate");
        AppRun.submitForm(review, "5", "鱼竿很好用");
        assertTrue(AppRun.toast("评价成功"));
        JsonObject o = AppRun.server().order("DY4201");
        assertEquals("refunding 5", o.get("status").getAsString() + " " + o.get("star").getAsInt());
    }

    @Test
    public void reviewTapOnAnOrderThatFailedToLoadOpensNothing() throws Exception {
        AppRun.server();
        BaseApp.getModel().setIds("1002");
        // DY0000 has no record on the server, so the detail fails to load and shows the 订单不存在
        // toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserOrderInfoActivity.class).putExtra("orderId", "DY0000").putExtra("type", 3);
        Activity order = Robolectric.buildActivity(UserOrderInfoActivity.class, intent).setup().get();
        assertTrue(AppRun.toast("订单不存在"));
        // With nothing loaded, the review button must neither close the screen nor start any
        // activity.
        AppRun.tap(order, "btn_evaluate");
        assertFalse(order.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Order DY4201's detail, opened by its intent (type 1 paid, 3 received). */
    private static Activity detail(int type) {
        // The detail is built directly from an intent rather than reached by navigation. The
        // goods-name check makes each caller start from a loaded detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserOrderInfoActivity.class).putExtra("orderId", "DY4201").putExtra("type", type);
        Activity order = Robolectric.buildActivity(UserOrderInfoActivity.class, intent).setup().get();
        assertTrue(AppRun.shows(order, "碳素路亚竿"));
        return order;
    }
}
