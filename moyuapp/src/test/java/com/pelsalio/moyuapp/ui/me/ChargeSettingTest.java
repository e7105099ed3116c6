/*
 * Checks a woman's call price screen, opened from settings, against the server's record under
 * Robolectric. choose reopens the price picker until its wheel holds the server's five options,
 * then sets the wheel index and confirms. find walks a dialog's view tree for that wheel. The test
 * expects index 1 to save 20 coins a minute and index 3 to be refused for too little charm value,
 * leaving 20 stored.
 */
package com.pelsalio.moyuapp.ui.me;

import static com.pelsalio.moyuapp.ui.me.MeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.ui.me.activity.ChargeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A woman's call prices from settings; a price above her charm value is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChargeSettingTest {
    @Test
    public void aPriceWithinTheCharmValueIsSavedAndOneAboveItIsRefused() throws Exception {
        String phone = "13900001606";
        // signUp with false gives an account that has the price rows; a fresh one starts at zero.
        Activity charge = open(settings(AppRun.signUp(phone, false)), "tvplayprice");
        assertTrue(String.valueOf(charge), charge instanceof ChargeSettingActivity);
        assertTrue(shows(charge, "0金币/分钟"));

        choose(charge, 1);
        assertTrue(toast("保存成功"));
        assertTrue(shows(charge, "20金币/分钟"));
        assertEquals("20", info(phone).get("coin_setting").getAsString());

        choose(charge, 3);
        assertTrue(toast("魅力值不足，魅力值500以上可设置该金额"));
        assertEquals("20", info(phone).get("coin_setting").getAsString());

        tap(root(charge), "layout_video");
        // Tapping the video row sets the stored video_permit to 0, which is polled through
        // videoPermit.
        assertTrue(AppRun.waitFor(() -> videoPermit(phone) == 0, 10000));
    }

    /** Opens the voice-call price picker (once the server's five prices are in) and confirms the option at index. */
    static void choose(Activity charge, int index) {
        NumberPicker[] wheel = new NumberPicker[1];
        Dialog[] picker = new Dialog[1];
        // Each round dismisses the previous dialog before tapping again, so retries made while
        // prices load do not stack dialogs. The loop is done when getMaxValue is 4, meaning five
        // options indexed 0 to 4.
        assertTrue(AppRun.waitFor(() -> {
            if (picker[0] != null) picker[0].dismiss();
            tap(root(charge), "layout_call_money");
            picker[0] = dialogOver(charge);
            wheel[0] = find(picker[0].getWindow().getDecorView());
            return wheel[0] != null && wheel[0].getMaxValue() == 4;
        }, 10000));
        wheel[0].setValue(index);
        assertTrue(AppRun.tapText(picker[0].getWindow().getDecorView(), "确定"));
    }

    /**
     * This is a depth-first search that returns the first NumberPicker found, or null when the
     * tree has none.
     */
    static NumberPicker find(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    static int videoPermit(String phone) {
        try {
            return info(phone).get("video_permit").getAsInt();
        } catch (java.io.IOException e) {
            // The checked IOException is wrapped, so the method can run inside a waitFor lambda.
            throw new IllegalStateException(e);
        }
    }
}
