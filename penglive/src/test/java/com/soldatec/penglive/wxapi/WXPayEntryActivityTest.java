/*
 * Logs in a fresh user, opens the recharge screen from the mine tab and picks WeChat Pay for the
 * first good. It checks through the deposits API that a wxpay order was created. It then answers
 * as WeChat Pay three times (cancel, communication error, success), each time expecting
 * WXPayEntryActivity to finish, a PayTypeDlg to show the state text and the recharge screen's gold
 * to match. Each dialog is dismissed so that AppRun.dialog finds the next one rather than a stale
 * one.
 */
package com.soldatec.penglive.wxapi;

import static com.soldatec.penglive.AppUser.click;
import static com.soldatec.penglive.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kd.current.bean.UserBean;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.dlg.PayTypeDlg;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recharge by WeChat Pay: there is no WeChat app here, so nothing shows until the test answers as WeChat; each answer shows its pay state. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    @Test
    public void wechatAnswersShowTheirPayState() throws Exception {
        UserBean u = AppUser.login("13750000021", "微信付");
        MainActivity main = AppUser.main(u);
        click(main, "radio_main_mine");
        click(main, "mine_ry_gold");
        Activity recharge = AppRun.next(main);
        RecyclerView goods = (RecyclerView) AppRun.view(recharge.getWindow().getDecorView(), "recharge_rv");
        assertTrue(AppRun.waitFor(() -> goods.getAdapter().getItemCount() > 0, 3000)); // the first good (¥6, 60 coins) is chosen
        click(recharge, "recharge_tv_sure");
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "recharge_ly_dlg_wx").performClick();
        // A one-element array lets the polling lambda store the deposit it finds, since a lambda
        // cannot assign a local variable.
        JsonObject[] deposit = new JsonObject[1];
        assertTrue(AppRun.waitFor(() -> (deposit[0] = first(u)) != null, 3000));
        assertEquals("wxpay", deposit[0].get("pay_way").getAsString());
        assertTrue("the order has reached the app", AppRun.settle(5000));
        assertNull("no WeChat app: no pay screen, no state", AppRun.dialog());

        int[] codes = {PayResp.ErrCode.ERR_USER_CANCEL, PayResp.ErrCode.ERR_COMM, PayResp.ErrCode.ERR_OK};
        String[] state = {"支付失败", "支付失败", "支付成功"};
        // Gold stays 0 through the cancel and the error and becomes 60 only on success, the coins
        // of the ¥6 good chosen above.
        String[] gold = {"0", "0", "60"};
        for (int i = 0; i < codes.length; i++) {
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            // Built from the deposit's out_trade_no with a wx prefix, so every answer names the
            // order created above.
            resp.prepayId = "wx" + deposit[0].get("out_trade_no").getAsString();
            Activity entry = WeChatApp.answer(recharge, WXPayEntryActivity.class, resp);
            assertTrue(entry instanceof WXPayEntryActivity && entry.isFinishing());
            Dialog shown = AppRun.dialog();
            assertTrue(shown instanceof PayTypeDlg);
            assertEquals(state[i], ((TextView) AppRun.view(shown.getWindow().getDecorView(), "pay_tv_state")).getText().toString());
            assertEquals(gold[i], text(recharge, "recharge_tv_my_gold"));
            shown.dismiss();
        }
    }

    static JsonObject first(UserBean u) {
        try {
            return AppUser.call("GET", "deposits", null, u.api_token).getAsJsonArray("data").get(0).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }
}
