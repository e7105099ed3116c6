/*
 * Checks the Mine tab for a user with one fan and no follows, then the invite-code dialog. A code
 * the server rejects keeps the dialog open with an error toast, and a valid one closes it and
 * stores guild_id. A second bind is then refused. Last, the guild centre entry is tapped by a user
 * who is now in a guild but is no broadcaster.
 */
package com.soldatec.penglive.mine;

import static com.soldatec.penglive.AppUser.click;
import static com.soldatec.penglive.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.kd.current.bean.UserBean;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.dlg.AnchorTipsDlg;
import com.soldatec.penglive.dlg.GuildCodeDlg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab shows the user and counts; an invite code binds the user to its guild, once. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Test
    public void mineTabShowsTheUserAndBindsAnInviteCode() throws Exception {
        UserBean u = AppUser.login("13100000020", "我的页"), fan = AppUser.login("13100000030", "粉丝乙");
        // fan follows u before the tab opens, which is why the counts below are 1 fan and 0
        // follows.
        AppUser.call("POST", "user-relations", "host_user_id=" + u.user_id, fan.api_token);
        MainActivity main = AppUser.main(u);
        click(main, "radio_main_mine");
        // The name is waited for because the tab fills in after loading; the count and id checks
        // rely on that same load having finished.
        assertTrue(AppRun.waitFor(() -> "我的页".equals(text(main, "mine_tv_name")), 5000));
        assertEquals("1", text(main, "mine_tv_fans"));
        assertEquals("0", text(main, "mine_tv_follow"));
        assertTrue(text(main, "mine_tv_user_id").endsWith(u.user_id));

        click(main, "mine_ry_code");
        Dialog code = AppRun.dialog();
        assertTrue(code instanceof GuildCodeDlg);
        View d = code.getWindow().getDecorView();
        // One dialog instance takes both codes in turn: for 123 the wait is on the 邀请码不存在 toast
        // with the dialog still up, for 800001 on the dialog closing.
        for (String c : new String[]{"123", "800001"}) {
            ((TextView) AppRun.view(d, "guild_et_code")).setText(c);
            AppUser.tap(AppRun.view(d, "dlg_tv_code_sure"));
            assertTrue(AppRun.waitFor(() -> c.equals("123") ? "邀请码不存在".equals(AppUser.toast()) : !code.isShowing(), 5000));
        }
        // Read after the loop, this is the toast left by the successful 800001 bind.
        assertEquals("绑定成功", AppUser.toast());
        // Shared preferences must end with guild_id "1", the guild expected for code 800001.
        assertTrue(AppRun.waitFor(() -> "1".equals(SharedUtil.read("guild_id", null)), 5000));
        // Tapping the code row again yields only a toast, so the one-bind rule is enforced before
        // any dialog is shown.
        click(main, "mine_ry_code");
        assertEquals("你已绑定上级", AppUser.toast());
        click(main, "mine_ry_guild_center");
        assertTrue("a guild member who is no broadcaster is asked to apply", AppRun.dialog() instanceof AnchorTipsDlg);
    }
}
