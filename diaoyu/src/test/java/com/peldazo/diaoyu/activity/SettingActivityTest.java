/*
 * Drives the account screens against the test server, reaching them through the main screen's My
 * tab, More and Settings. Members are signed in through AppRun.member, except in the sign-in test.
 * The tests cover the cache clear, the web pages and other Settings entries, and log-out; a
 * password change with the old password and a reset with an SMS code; a refused wrong old
 * password; and phone sign-in followed by binding a new phone. Verification codes are read back
 * from SMSSDK.sentCode instead of a message.
 */
package com.peldazo.diaoyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.peldazo.diaoyu.AppRun;
import com.peldazo.diaoyu.MainActivity;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.web.WebViewActivity;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;
import cn.smssdk.SMSSDK;
import local.stubs.im.ImStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings, password change and reset, sign-in and phone binding, the push alias. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /** The SMS SDK's handlers are static: a new app process starts without those of earlier screens. */
    @Before
    public void freshSmsSdk() {
        SMSSDK.unregisterAllEventHandler();
    }

    @Test
    public void settingsClearTheCacheOpenTheirPagesAndLogOut() throws Exception {
        int me = AppRun.member("设置的钓友");
        Activity settings = settings();
        String tel = AppRun.server().get("member", me).get("tel").getAsString();
        // An 11-digit number is shown with its first 3 and last 4 digits and four asterisks
        // between them.
        assertTrue(AppRun.shows(settings, tel.substring(0, 3) + "****" + tel.substring(7)));
        File cached = new File(settings.getCacheDir(), "old.bin");
        // A 64 KB file in the cache dir gives the clear something to remove. After the
        // confirmation, the file is gone and the size reads 0KB.
        Files.write(cached.toPath(), new byte[64 * 1024]);
        AppRun.tap(settings, "mit_clear");
        // Tapping the row only opens a confirmation; the affirm view in the dialog starts the
        // clear.
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "tv_affirm").performClick();
        assertTrue(AppRun.toast("清除成功"));
        assertFalse(cached.exists());
        assertTrue(AppRun.shows(settings, "0KB"));
        // Each entry holds the row id, the title the page shows, and the last path segment of the
        // address it loads.
        String[][] pages = {{"miv_about_us", "关于我们", "intro"}, {"miv_user_protocol", "用户协议", "protocol"}, {"miv_yinsi_protocol", "隐私政策", "yinsi"}};
        for (String[] page : pages) {
            Activity web = AppRun.open(settings, page[0]);
            assertTrue(web instanceof WebViewActivity && AppRun.shows(web, page[1]));
            // The expected address is BaseApp.server() resolved against the Detail path, so the
            // check follows the configured server base.
            assertEquals(BaseApp.server().resolve("/api.php/Detail/" + page[2]).toString(),
                    shadowOf((WebView) AppRun.view(web, "wv_page")).getLastLoadedUrl());
        }
        Activity feedback = AppRun.open(settings, "miv_advice");
        AppRun.submitForm(feedback, "希望多办钓鱼比赛");
        assertTrue(AppRun.toast("感谢您的反馈"));
        // The server must keep a feedback record carrying this member's id and the submitted text.
        assertTrue(AppRun.server().kept("feedback").stream().anyMatch(r -> r.get("memberId").getAsInt() == me && "希望多办钓鱼比赛".equals(r.get("content").getAsString())));
        Activity blacklist = AppRun.open(settings, "miv_blacklist");
        // A new member has blocked no one, so the blacklist shows its empty-data text.
        assertTrue(blacklist instanceof BlacklistActivity && AppRun.shows(blacklist, "暂无数据"));
        assertTrue(AppRun.open(settings, "mit_tel") instanceof ChangePhoneActivity);
        assertTrue(AppRun.open(settings, "mit_pwd") instanceof ChangePwdActivity);

        // Signed in through member, the alias equals the member id; logging out must clear both
        // the stored id and the alias.
        assertEquals("" + me, JPushInterface.getStoredAlias(settings));
        Activity login = AppRun.open(settings, "tv_quit");
        assertTrue(login instanceof LoginActivity);
        assertEquals("", BaseApp.getModel().getIds());
        assertNull(JPushInterface.getStoredAlias(login));
    }

    @Test
    public void passwordChangesWithTheOldOneOrResetsWithAnSmsCode() throws Exception {
        int me = AppRun.member("改密码的钓友");
        Activity settings = settings();
        Activity change = AppRun.open(settings, "mit_pwd");
        // 123456 is the password every new member gets.
        type(change, "et_pwd", "123456");
        type(change, "et_new_pwd", "abc12345");
        AppRun.tap(change, "tv_confirm");
        assertTrue(AppRun.toast("修改成功"));
        assertEquals("abc12345", AppRun.server().get("member", me).get("password").getAsString());

        Activity reset = AppRun.open(settings, "mit_pwd");
        AppRun.tap(reset, "tv_edit");   // 忘记密码
        // Waits for the code button that the forgot-password view brings in.
        AppRun.waitFor(() -> AppRun.view(reset, "tv_get_code") != null, AppRun.WAIT);
        AppRun.tap(reset, "tv_get_code");
        TextView getCode = (TextView) AppRun.view(reset, "tv_get_code");
        // After a send, the button counts down and is disabled, which shows the request was
        // accepted.
        assertTrue(AppRun.waitFor(() -> getCode.getText().toString().endsWith("秒后重新获取") && !getCode.isEnabled(), AppRun.WAIT));
        String tel = AppRun.server().get("member", me).get("tel").getAsString();
        // The code is read back by country code 86 and the member's phone.
        type(reset, "et_ver_code", SMSSDK.sentCode("86", tel));
        type(reset, "et_new_pwd", "xyz98765");
        AppRun.tap(reset, "bt_ok");
        assertTrue(AppRun.toast("修改成功"));
        assertEquals("xyz98765", AppRun.server().get("member", me).get("password").getAsString());
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        int me = AppRun.member("忘旧密码的钓友");
        Activity change = AppRun.open(settings(), "mit_pwd");
        // 654321 differs from the initial 123456, so the change is refused, the screen stays open
        // and the stored password is unchanged.
        type(change, "et_pwd", "654321");
        type(change, "et_new_pwd", "abc12345");
        AppRun.tap(change, "tv_confirm");
        assertTrue(AppRun.toast("原密码错误"));
        assertFalse(change.isFinishing());
        assertEquals("123456", AppRun.server().get("member", me).get("password").getAsString());
    }

    @Test
    public void signInByPhoneSetsThePushAliasAndBindsAnotherPhone() throws Exception {
        // addMember creates the member without signing in, unlike member, so the My tab opens the
        // login screen.
        int me = AppRun.server().addMember("登录的钓友");
        Activity login = AppRun.open(AppRun.main("ni_home"), "ni_my");   // signed out: the My tab asks to sign in
        assertTrue(login instanceof LoginActivity);
        // That sign-in needs a client app that is not installed, so only a toast appears.
        AppRun.tap(login, "bt_login_wechat");
        assertTrue(AppRun.toast("请先安装微信客户端"));
        type(login, "et_login_tel", AppRun.server().get("member", me).get("tel").getAsString());
        type(login, "et_login_pwd", "123456");
        AppRun.tap(login, "bt_login");
        Activity main = AppRun.waitForNext(login, AppRun.WAIT);
        assertTrue(main instanceof MainActivity);
        assertEquals("" + me, BaseApp.getModel().getIds());
        assertEquals("" + me, JPushInterface.getStoredAlias(main));
        // The IM account name is weilian followed by the member id, for example weilian1001.
        assertEquals("weilian" + me, ImStandIn.loginUser());

        AppRun.tap(main, "ni_my");
        Activity bind = AppRun.open(AppRun.open(AppRun.open(main, "iv_more"), "tv_more_setting"), "mit_tel");
        // A number unique to each member: 137 followed by the id padded to 8 digits, so id 42
        // gives 13700000042.
        String tel = String.format("137%08d", me);
        // Only the phone input is filled, so the code can be requested first; submitForm then
        // fills the phone and the code in order.
        AppRun.fill(bind, tel);
        AppRun.tap(bind, "tv_edit");   // 获取验证码
        assertTrue(AppRun.toast("验证码已发送"));
        AppRun.submitForm(bind, tel, SMSSDK.sentCode("86", tel));
        assertTrue(AppRun.toast("手机号已更换"));
        assertEquals(tel, AppRun.server().get("member", me).get("tel").getAsString());
        // Both the server record and the phone stored in the app must hold the new number.
        assertEquals(tel, BaseApp.getModel().getUserPhone());
    }

    /** Settings, through the My tab and More. */
    private static Activity settings() throws Exception {
        // Each call builds a new main screen on the My tab.
        return AppRun.open(AppRun.open(AppRun.main("ni_my"), "iv_more"), "tv_more_setting");
    }

    /**
     * Sets the text at once without waiting, so the view must already be present.
     */
    private static void type(Activity a, String id, String text) {
        ((EditText) AppRun.view(a, id)).setText(text);
    }
}
