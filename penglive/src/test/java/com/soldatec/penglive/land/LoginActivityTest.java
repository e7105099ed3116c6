/*
 * Walks phone login and registration. codeScreen goes from the gated mine tab through
 * LoginActivity to CodeActivity and ticks the agreement on the way. The first test registers an
 * unknown number through SetSexActivity, then clears userId and logs the same number in again to
 * show that it skips registration and keeps its id. The second test presses each button with bad
 * input in turn (a short number, an unticked agreement, an empty code, a wrong code) and checks
 * the toast each time. find is a depth-first search that reaches the date picker's widgets by type
 * or text.
 */
package com.soldatec.penglive.land;

import static com.soldatec.penglive.AppUser.click;
import static com.soldatec.penglive.AppUser.text;
import static com.soldatec.penglive.AppUser.toast;
import static com.soldatec.penglive.AppUser.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Phone login and registration through Login, Code and SetSex. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** From a gated tab to the code screen for a number, the agreement ticked. */
    static Activity codeScreen(Activity main, String phone) {
        click(main, "radio_main_mine");
        Activity login = AppRun.next(main);
        assertTrue(login instanceof LoginActivity);
        type(login, "login_xt_phone", phone);
        click(login, "login_ly_select_state");
        click(login, "login_tv_get_code");
        Activity code = AppRun.next(login);
        assertTrue(code instanceof CodeActivity);
        return code;
    }

    @Test
    public void newNumberRegistersThenLogsInAgain() throws Exception {
        Activity code = codeScreen(AppUser.main(null), "13100000003");
        type(code, "code_et_content", AppUser.smsCode("13100000003"));
        click(code, "code_tv_sure");
        Activity sex = AppRun.waitForNext(code, 5000);
        assertTrue("an unknown number goes on to registration", sex instanceof SetSexActivity);

        click(sex, "set_sex_iv_head");
        AppUser.pickImage(sex);
        // This waits up to 5000 ms for the picked image to be set on avatar before the form is
        // filled further.
        assertTrue(AppRun.waitFor(() -> ((SetSexActivity) sex).avatar != null, 5000));
        type(sex, "set_sex_xt_nick", "小鹏");
        click(sex, "sex_rt_wuman");
        click(sex, "set_sex_tv_birthday");
        ViewGroup picker = (ViewGroup) AppRun.dialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class)).setValue(1998);
        // The confirm button is found by its text "确定".
        find(picker, "确定").performClick();
        assertTrue(text(sex, "set_sex_tv_birthday").startsWith("1998-"));
        click(sex, "sex_tv_sure");
        Activity home = AppRun.waitForNext(sex, 5000);
        assertTrue(home instanceof MainActivity);
        assertEquals("小鹏", SharedUtil.read("nickname", ""));
        assertEquals("female", SharedUtil.read("gender", ""));
        assertTrue(SharedUtil.read("avatar", "").contains("/files/"));
        String id = SharedUtil.read("userId", null);

        // Saving null for userId leaves the user signed out, so the mine tab opens login again.
        SharedUtil.save("userId", null);
        Activity again = codeScreen(home, "13100000003");
        type(again, "code_et_content", AppUser.smsCode("13100000003"));
        click(again, "code_tv_sure");
        assertTrue("a registered number logs straight in", AppRun.waitForNext(again, 5000) instanceof MainActivity);
        assertEquals(id, SharedUtil.read("userId", null));
    }

    @Test
    public void screensRefuseWhatTheRulesForbid() throws Exception {
        MainActivity main = AppUser.main(null);
        click(main, "radio_main_mine");
        Activity login = AppRun.next(main);
        // The seven digits of "1390000" are too short, so the request is refused with the phone
        // hint and no screen opens.
        type(login, "login_xt_phone", "1390000");
        click(login, "login_tv_get_code");
        assertEquals(login.getString(R.string.login_txt_upPhone_hint), toast());
        type(login, "login_xt_phone", "13100000013");
        click(login, "login_tv_get_code");
        assertEquals("the agreement starts unticked", login.getString(R.string.login_txt_agreement_hint), toast());
        // No screen may open while the agreement is unticked.
        assertNull(AppRun.next(login));
        click(login, "login_ly_select_state");
        click(login, "login_tv_get_code");
        Activity code = AppRun.next(login);
        // The result is not used, and the code box stays empty, so pressing sure is refused with
        // the code hint.
        AppUser.smsCode("13100000013");
        click(code, "code_tv_sure");
        assertEquals(code.getString(R.string.login_txt_code_hint), toast());
        type(code, "code_et_content", "12345");
        // shown records the toast count, so the wait can detect the new toast and the check after
        // settling can require exactly one more; a repeated error toast would fail it.
        int shown = ShadowToast.shownToastCount();
        click(code, "code_tv_sure");
        assertTrue(AppRun.waitFor(() -> ShadowToast.shownToastCount() > shown, 5000));
        assertTrue("the answer is handled", AppRun.settle(5000));
        assertEquals("a wrong code is refused with the server's message, once", "验证码错误", toast());
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertNull(AppRun.next(code));
        assertNull(SharedUtil.read("userId", null));
    }

    /**
     * Returns v or its first descendant, searched depth-first, that is an instance of the given
     * Class, or for any other what, a TextView whose text equals it; returns null when nothing
     * matches.
     */
    static android.view.View find(android.view.View v, Object what) {
        // When what is a Class, views match by type alone and their text is never compared.
        if (what instanceof Class ? ((Class<?>) what).isInstance(v) : v instanceof TextView && what.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            android.view.View f = find(((ViewGroup) v).getChildAt(i), what);
            if (f != null) return f;
        }
        return null;
    }
}
