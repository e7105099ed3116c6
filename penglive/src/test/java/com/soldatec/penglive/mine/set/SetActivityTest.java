/*
 * Walks the settings list by row index. A 4096-byte file is written to the cache first, so row 4
 * shows a non-zero size before clearing and 0K after. Rows 2, 6, 7 and 5 then open the privacy
 * page, the version check, feedback and account deletion, in that order. Deletion comes last
 * because it removes the user and clears the stored userId. page returns the URL that a screen's
 * WebView last loaded.
 */
package com.soldatec.penglive.mine.set;

import static com.soldatec.penglive.AppUser.click;
import static com.soldatec.penglive.AppUser.text;
import static com.soldatec.penglive.AppUser.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.kd.current.PLiveApp;
import com.kd.current.bean.UserBean;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Settings: cache size and clearing, agreement pages, version check, feedback with the phone, deleting the account by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    static String page(Activity a, String web) {
        return shadowOf((WebView) AppUser.view(a, web)).getLastLoadedUrl();
    }

    @Test
    public void settingsRowsDoTheirWork() throws Exception {
        UserBean u = AppUser.login("13100000024", "设置");
        MainActivity main = AppUser.main(u);
        // Without this file the cache could already read 0K and the clear check below would prove
        // nothing.
        Files.write(new File(main.getCacheDir(), "junk.bin").toPath(), new byte[4096]);
        click(main, "radio_main_mine");
        click(main, "mine_iv_set");
        Activity set = AppRun.next(main);
        assertFalse(AppRun.texts(AppUser.row(set, "set_rv", 4)).contains("0K"));
        AppUser.item(set, "set_rv", 4);
        // The toast is compared with the app's own string resource rather than a literal.
        assertEquals(set.getString(R.string.set_txt_clear_finish), AppUser.toast());
        assertTrue(AppRun.texts(AppUser.row(set, "set_rv", 4)).contains("0K"));

        AppUser.item(set, "set_rv", 2);
        Activity privacy = AppRun.next(set);
        assertEquals("隐私协议", text(privacy, "tv_tool_title"));
        assertEquals(PLiveApp.server().resolve("/api/agreement/wap/privacy").toString(), page(privacy, "web_cus"));
        AppUser.item(set, "set_rv", 6);
        assertTrue(AppRun.waitFor(() -> "已是最新版本!".equals(AppUser.toast()), 5000));

        AppUser.item(set, "set_rv", 7);
        Activity feed = AppRun.next(set);
        type(feed, "feed_et_content", "希望加夜间模式");
        type(feed, "feed_xt_phone", "13100000024");
        click(feed, "feed_tv_submit");
        assertTrue(AppRun.waitFor(feed::isFinishing, 5000));
        // The feedback body the server kept must hold content followed directly by phone, as they
        // were typed.
        assertTrue(AppRun.server().kept("feedbacks").toString().contains("\"content\":\"希望加夜间模式\",\"phone\":\"13100000024\""));

        AppUser.item(set, "set_rv", 5);
        Activity notice = AppRun.next(set);
        assertEquals(PLiveApp.server().resolve("/api/agreement/wap/logout").toString(), page(notice, "delete_web"));
        click(notice, "delete_tv_user");
        Activity code = AppRun.next(notice);
        // A code is requested first; AppUser.smsCode then supplies the code for this phone so the
        // deletion can be confirmed.
        click(code, "delete_tv_code");
        type(code, "delete_xt_code", AppUser.smsCode("13100000024"));
        click(code, "delete_tv_user");
        assertTrue(AppRun.waitFor(() -> AppUser.toasted("注销成功"), 5000));
        assertNull(SharedUtil.read("userId", null));
        // After deletion, an unauthenticated GET of the user answers with code E404.
        assertEquals("E404", AppUser.call("GET", "users/" + u.user_id, null, null).get("code").getAsString());
    }
}
