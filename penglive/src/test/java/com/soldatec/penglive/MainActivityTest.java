/*
 * Drives MainActivity through three ways of losing a session and checks that each ends in the
 * state assertSignedOut describes. Each test logs a user in through AppUser and opens the main
 * screen. It then causes the loss: a stale saved token, a disable on the server, or the Settings
 * logout. Finally it waits for the app to hold a fresh "Bearer " token that differs from the old
 * one. The disable test runs twice, and between rounds it re-enables the account and gives a new
 * login to keepToken, so the second round starts signed in.
 */
package com.soldatec.penglive;

import static com.soldatec.penglive.AppUser.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;

import com.kd.current.bean.UserBean;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.land.LoginActivity;
import com.soldatec.penglive.mine.set.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An expired or disabled session and the Settings logout clear the user, take a new anonymous session and go home. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Signed out: no user, a new anonymous token, the home tab, and the login screen asked for. */
    static void assertSignedOut(MainActivity main, String oldToken) {
        // The wait lasts up to 5000 ms because the anonymous session arrives asynchronously, and
        // comparing against oldToken stops the stale token from passing as the new one.
        assertTrue(AppRun.waitFor(() -> SharedUtil.read("apiToken", "").startsWith("Bearer ") && !SharedUtil.read("apiToken", "").equals(oldToken), 5000));
        assertNull(SharedUtil.read("userId", null));
        assertTrue(((RadioButton) AppUser.view(main, "radio_main_home")).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homeFragment").isVisible());
        // getNextStartedActivity removes the intent it returns, so each sign-out must queue its
        // own login start for this to pass.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionSignsOutToHome() throws Exception {
        MainActivity main = AppUser.main(AppUser.login("13100000005", "过期"));
        // Overwriting the saved token after login makes the next gated request, opening the mine
        // tab, fail as expired.
        SharedUtil.save("apiToken", "Bearer expired");
        click(main, "radio_main_mine");
        assertSignedOut(main, "Bearer expired");
        assertEquals("登录失效", AppUser.toast());
    }

    @Test
    public void disabledAccountAndLogoutSignOutToo() throws Exception {
        UserBean u = AppUser.login("13100000015", "禁用");
        MainActivity main = AppUser.main(u);
        for (int round = 0; round < 2; round++) {
            click(main, "radio_main_mine");
            click(main, "mine_iv_set");
            Activity set = AppRun.next(main);
            assertTrue(set instanceof SetActivity);
            if (round == 0) {
                // The disable happens on the server before the settings item is tapped, so that
                // request gets the refusal.
                AppRun.server().disable(Integer.parseInt(u.user_id), true);
                AppUser.item(set, "set_rv", 6); // check for updates, refused: the account is disabled
            } else {
                click(set, "set_out_login");
                AppRun.view(AppRun.dialog().getWindow().getDecorView(), "app_tv_dlg_submit").performClick();
            }
            assertSignedOut(main, "Bearer " + u.api_token);
            assertTrue(set.isFinishing());
            AppRun.server().disable(Integer.parseInt(u.user_id), false);
            // u is reassigned so that the second round compares against the token of this new
            // login and not the one already replaced.
            main.keepToken(u = AppUser.login("13100000015", "禁用"));
        }
    }
}
