/*
 * Drives the youth-mode screens end to end under Robolectric, with server state read through `ask`
 * from `MeSteps`. The first test signs up and dismisses the first-start offer. It then sets a
 * four-digit password twice from settings, gets the lock dialog, and checks that only that
 * password lifts it. The second test stores a youth password on the server and builds a fresh main
 * screen, then checks that the lock's forget path signs the user out. Both tests judge the result
 * by `qsn`, the server's youth switch, rather than by the screens alone.
 */
package com.pelsalio.moyuapp.ui.me;

import static com.pelsalio.moyuapp.ui.me.MeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.ui.login.LoginActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.me.activity.CloseQsnActivity;
import com.pelsalio.moyuapp.ui.me.activity.SecurityLimitActivity;
import com.pelsalio.moyuapp.ui.me.activity.SetSecLimitPaswActivity;
import com.pelsalio.moyuapp.ui.me.activity.SetSecLimitPaswNActivity;
import com.pelsalio.moyuapp.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Youth mode: the pop, setting the password, the lock, unlocking (a wrong password refused), forgetting. */
@RunWith(RobolectricTestRunner.class)
public class YouthModeTest {
    @Test
    public void youthModeIsOfferedSetLockedAndOnlyItsPasswordUnlocksIt() throws Exception {
        String phone = "13900001607";
        // the app's store outlives a test (the MMKV stand-in is static): an earlier test's start may have offered the pop already
        SpUtils.put("SHOW_QSN_AGREEMENT", false);
        Activity main = AppRun.signUp(phone, true);
        // The offer has to be dismissed through its own `tvdismss` button before settings can be
        // reached from `main`.
        Dialog offer = dialogOver(main);
        assertTrue("the youth-mode pop on a first start", AppRun.texts(offer.getWindow().getDecorView()).contains("开启青少年模式"));
        tap(offer.getWindow().getDecorView(), "tvdismss");

        Activity settings = settings(main);
        Activity intro = open(settings, "tvqsn");
        assertTrue(String.valueOf(intro), intro instanceof SecurityLimitActivity);
        Activity first = open(intro, "stvstartlimit");
        assertTrue(String.valueOf(first), first instanceof SetSecLimitPaswActivity);
        // The first password screen moves on by itself once four digits are in, so the test waits
        // for the next activity instead of tapping anything.
        type(first, "1357");
        Activity again = AppRun.waitForNext(first, 10000);
        assertTrue(String.valueOf(again), again instanceof SetSecLimitPaswNActivity);
        type(again, "1357");

        // After the second entry matches, the flow returns to settings and the lock dialog sits
        // over it. Its text is polled because the dialog can be found before it is filled.
        Dialog lock = dialogOver(settings);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(lock.getWindow().getDecorView()).contains("青少年模式已开启"), 10000));
        assertEquals(1, qsn(phone));
        // The lock's button shares the `stvstartlimit` id with the intro screen's button. Here it
        // opens the close screen as the next activity over settings.
        tap(lock.getWindow().getDecorView(), "stvstartlimit");
        Activity close = AppRun.waitForNext(settings, 10000);
        assertTrue(String.valueOf(close), close instanceof CloseQsnActivity);

        ((EditText) AppRun.view(root(close), "et_password")).setText("0000");
        tap(root(close), "tv_sure");
        assertTrue(toast("密码错误"));
        assertTrue("a wrong password keeps the lock", lock.isShowing());
        assertEquals(1, qsn(phone));

        ((EditText) AppRun.view(root(close), "et_password")).setText("1357");
        tap(root(close), "tv_sure");
        assertTrue(toast("青少年模式已关闭"));
        assertTrue(AppRun.waitFor(() -> !lock.isShowing(), 10000));
        assertEquals(0, qsn(phone));
    }

    @Test
    public void aForgottenPasswordEndsYouthModeBySigningOut() throws Exception {
        // A different phone from the first test keeps the two users apart on the shared server.
        String phone = "13900001617";
        AppRun.signUp(phone, true);
        // Storing the password straight on the server puts the account into youth mode without the
        // screens, so the freshly built main activity starts locked.
        ask(phone, "user/young_password", "password", "2468");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda hand back the dialog it found, since a lambda can
        // only capture effectively final locals.
        Dialog[] lock = new Dialog[1];
        assertTrue("a start in youth mode is locked", AppRun.waitFor(() -> (lock[0] = dialogOver(main)) != null
                && AppRun.texts(lock[0].getWindow().getDecorView()).contains("忘记密码"), 10000));
        // On this lock, `tvdismss` is the forget path. It raises a `ConfirmDialog` whose OK signs
        // out to `LoginActivity`, after which the switch reads 0.
        tap(lock[0].getWindow().getDecorView(), "tvdismss");
        Dialog confirm = shown(ConfirmDialog.class);
        tap(confirm.getWindow().getDecorView(), "tv_moy_dialog_ok");
        Activity login = AppRun.waitForNext(main, 10000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        assertEquals(0, qsn(phone));
    }

    /** Types a 4-digit code into the screen's code boxes. */
    static void type(Activity a, String code) {
        // The whole four-digit string goes into child 1 of `viv_code`, so this helper depends on
        // that view's child layout.
        ViewGroup boxes = (ViewGroup) AppRun.view(root(a), "viv_code");
        ((EditText) boxes.getChildAt(1)).setText(code);
        // A condition that never holds just lets 300 ms of looper time pass, so the screen can act
        // on the entry before the caller moves on.
        AppRun.waitFor(() -> false, 300);
    }

    /**
     * Returns the `switch` integer from the server's `user/check_qsn` reply: 1 while youth mode is
     * on, 0 after closing it or signing out, as the tests assert.
     */
    static int qsn(String phone) throws java.io.IOException {
        return ask(phone, "user/check_qsn").getAsJsonObject().get("switch").getAsInt();
    }
}
