/*
 * Runs the invite flows for a fresh account under Robolectric and checks each one against the
 * local server. The bind screen, opened from settings, is tried with an empty code, an unknown
 * code and a known one, and inviter reads the bound code after each. The Me tab's invite page must
 * then carry the account's profile id in its URL. Finally a host_invite entry added to the
 * server's dialog list must make a newly built MainActivity show AuchorInviteDialog. The entry is
 * removed in finally, so later tests do not get the dialog.
 */
package com.pelsalio.moyuapp.ui.me;

import static com.pelsalio.moyuapp.ui.me.MeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.dialog.AuchorInviteDialog;
import com.pelsalio.moyuapp.ui.home.AuchorInviteActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.me.activity.InvitationManActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.stubs.moyu.MoyuServer;

/** Binding an inviter (an empty or unknown code refused), the invite page, the host invite dialog of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {
    @Test
    public void anInviterIsBoundAndTheInvitePagesOpen() throws Exception {
        String phone = "13900001611";
        Activity main = AppRun.signUp(phone, true);
        Activity settings = settings(main);
        assertTrue(shows(settings, "去绑定"));
        Activity bind = open(settings, "ll_invitation");
        assertTrue(String.valueOf(bind), bind instanceof InvitationManActivity);
        assertTrue(shows(bind, "填写邀请人的ID完成绑定，邀请人可获得你充值和收益的奖励"));

        tap(root(bind), "tv_sure");
        assertTrue(toast("请填写邀请人ID"));
        EditText code = (EditText) AppRun.view(root(bind), "ed_code");
        code.setText("99999");
        tap(root(bind), "tv_sure");
        assertTrue(toast("邀请人不存在"));
        // A refused code leaves the bound code as an empty string.
        assertEquals("", inviter(phone));
        code.setText("10001");
        tap(root(bind), "tv_sure");
        assertTrue(toast("绑定成功"));
        assertEquals("10001", inviter(phone));

        Activity page = fromMe(main, "tvinivite");
        assertTrue(String.valueOf(page), page instanceof CommonWebViewActivity);
        // The page URL must end with invite_code set to the account's user_profile_id.
        assertTrue(page.getIntent().getStringExtra("url").endsWith("invite_code=" + info(phone).get("user_profile_id").getAsString()));

        MoyuServer server = AppRun.server();
        JsonObject hostInvite = new JsonObject();
        hostInvite.addProperty("type", "host_invite");
        hostInvite.addProperty("show", 1);
        hostInvite.addProperty("trigger_num", 0);
        server.dialogs.add(hostInvite);
        try {
            // A new MainActivity is built only after the entry is in the list, so the dialogs it
            // loads at start include it.
            Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            Dialog d = shown(AuchorInviteDialog.class);
            assertTrue(AppRun.texts(d.getWindow().getDecorView()).contains("10%"));
            tap(d.getWindow().getDecorView(), "tv_to_invite");
            Activity invite = AppRun.waitForNext(home, 10000);
            assertTrue(String.valueOf(invite), invite instanceof AuchorInviteActivity);
            assertTrue(AppRun.waitFor(() -> AppRun.texts(root(invite)).stream().anyMatch(t -> t.startsWith("我的邀请链接：http")), 10000));
        } finally {
            // The shared server's dialog list is restored even when an assertion fails.
            server.dialogs.remove(hostInvite);
        }
    }

    /**
     * Reads invite_code from the server's bind info, as the account of this phone.
     */
    static String inviter(String phone) throws java.io.IOException {
        return ask(phone, "user/invite_bind_info").getAsJsonObject().get("invite_code").getAsString();
    }
}
