/*
 * Walks the settings screens of signed-in users under Robolectric, reaching each through the me
 * tab and settings with the MeSteps helpers. Tests check the rows, the screens those rows open,
 * flags kept in SpUtils, intents recorded on the application and the server's record. Logout and
 * cache clearing go through ConfirmDialog, and cancellation goes through NoteDialog, each
 * confirmed with its ok view. Seeded accounts serve the tests that only read, and a fresh account
 * is signed up for cancellation because it changes the stored user_status.
 */
package com.pelsalio.moyuapp.ui.me;

import static com.pelsalio.moyuapp.ui.me.MeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.NoteDialog;
import com.pelsalio.moyuapp.ui.login.BindOtherAccountActivity;
import com.pelsalio.moyuapp.ui.login.LoginActivity;
import com.pelsalio.moyuapp.ui.me.activity.AboutAppActivity;
import com.pelsalio.moyuapp.ui.me.activity.CancelPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.NoticeSettingActivity;
import com.pelsalio.moyuapp.ui.me.activity.SettingActivity;
import com.pelsalio.moyuapp.ui.me.activity.YinSActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings hub, notice settings, help, about, account cancellation: from the me tab of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingsRowsOpenAccountSecurityAndPrivacyAndLogoutReturnsToLogin() throws Exception {
        Activity settings = settings(AppRun.signIn("13800000002"));
        assertTrue(String.valueOf(settings), settings instanceof SettingActivity);
        assertTrue("a woman's rows: prices and privacy", shows(settings, "收费设置") && shows(settings, "隐私设置"));

        Activity account = open(settings, "tvaccountserc");
        assertTrue(String.valueOf(account), account instanceof BindOtherAccountActivity);
        // The bound phone shows with its middle four digits hidden, so 13800000002 reads
        // 138****0002.
        assertTrue("the bound phone, masked", shows(account, "138****0002"));
        assertTrue("the third-party accounts", shows(account, "微信") && shows(account, "未绑定"));

        Activity privacy = open(settings, "tvpyxi");
        assertTrue(String.valueOf(privacy), privacy instanceof YinSActivity);
        Activity policy = open(privacy, "tv_policy");
        assertTrue(String.valueOf(policy), policy instanceof CommonWebViewActivity);
        assertTrue(policy.getIntent().getStringExtra("url").endsWith("/page/policy"));

        tap(root(settings), "tv_logout");
        // Logout asks first, and only the dialog's ok view signs out.
        ConfirmDialog confirm = shown(ConfirmDialog.class);
        tap(confirm.getWindow().getDecorView(), "tv_moy_dialog_ok");
        Activity login = AppRun.waitForNext(settings, 10000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        // Signing out clears the cached profile, so getMyInfo returns null.
        assertEquals(null, Shareds.getInstance().getMyInfo());
    }

    @Test
    public void noticeSettingsKeepTheirSwitchesAndOpenTheSystemPage() throws Exception {
        Activity notice = open(settings(AppRun.signIn("13800000006")), "tv_sys_setting");
        assertTrue(String.valueOf(notice), notice instanceof NoticeSettingActivity);
        // Each tap writes a stored flag. The default given to getBoolean is the opposite of the
        // expected value, so a key never written fails the check.
        tap(root(notice), "ivvoicetip");
        assertFalse(SpUtils.getBoolean("VOICE_TIP_TAG_EVENT", true));
        tap(root(notice), "ivzdtip");
        // Two taps bring the switch back to where it began, and the stored flag must then read
        // true.
        tap(root(notice), "ivzdtip");
        assertTrue(SpUtils.getBoolean("SHAKE_TIP_TAG_EVENT", false));
        tap(root(notice), "rlnrview");
        // The next intent recorded on the application must be the system page for the app's
        // notification settings.
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
    }

    @Test
    public void helpReachesTheServiceChat() throws Exception {
        Activity main = AppRun.signIn("13800000006");
        tap(AppRun.meTab(main), "ll_help");
        // Help starts a chat directly from the me tab, naming the service account under
        // im_account.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefu_10001", chat.getStringExtra("im_account"));
    }

    @Test
    public void aboutShowsTheVersionChecksForUpdatesClearsTheCacheAndOpensTheAgreement() throws Exception {
        Activity main = AppRun.signIn("13800000006");
        Activity about = open(settings(main), "tvaboutapp");
        assertTrue(String.valueOf(about), about instanceof AboutAppActivity);
        assertTrue(shows(about, "v:1.0.0"));
        tap(root(about), "llcheckversion");
        assertTrue(toast("当前已是最新版本"));
        tap(root(about), "llcleancache");
        // Clearing the cache asks through ConfirmDialog first; the toast follows only after ok.
        tap(shown(ConfirmDialog.class).getWindow().getDecorView(), "tv_moy_dialog_ok");
        assertTrue(toast("缓存已清理"));
        // The agreement row is tapped only once SpUtils holds the agreement links.
        assertTrue("the agreement links are cached", AppRun.waitFor(() -> SpUtils.INSTANCE.getAgreementBean() != null, 10000));
        Activity page = open(about, "tvxieyi");
        assertTrue(String.valueOf(page), page instanceof CommonWebViewActivity);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/page/agreement"));
        // The web screen receives both a URL and a title extra.
        assertEquals("用户协议", page.getIntent().getStringExtra("title"));
    }

    @Test
    public void accountCancellationIsAppliedForThroughTheNoteAndWithdrawn() throws Exception {
        String phone = "13900001610";
        Activity account = open(settings(AppRun.signUp(phone, true)), "tvaccountserc");
        Activity cancel = open(account, "tvzhuxiao");
        assertTrue(String.valueOf(cancel), cancel instanceof CancelPhoneActivity);
        // The header shows the account's user_profile_id, read here from the server.
        assertTrue(shows(cancel, "申请注销 ID: " + info(phone).get("user_profile_id").getAsString()));
        assertTrue(shows(cancel, "申请注销"));

        // The same tv_logout view both applies and withdraws: the first tap goes through
        // NoteDialog, and the second submits the withdrawal with no dialog.
        tap(root(cancel), "tv_logout");
        NoteDialog note = shown(NoteDialog.class);
        tap(note.getWindow().getDecorView(), "tv_moy_dialog_ok");
        assertTrue("applied: the deadline shows", shows(cancel, "撤销注销申请"));
        // A pending application stores user_status -1, and withdrawing it restores 0.
        assertEquals(-1, ask(phone, "user/cancel_info").getAsJsonObject().get("user_status").getAsInt());
        // The deadline view shows while the application is pending.
        assertTrue(AppRun.view(root(cancel), "tv_time").getVisibility() == View.VISIBLE);

        tap(root(cancel), "tv_logout");
        assertTrue(toast("提交成功~"));
        assertTrue("withdrawn", shows(cancel, "申请注销"));
        assertEquals(0, ask(phone, "user/cancel_info").getAsJsonObject().get("user_status").getAsInt());
    }
}
