package com.soldatec.penglive.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.dlg.PayStateDlg;
import com.soldatec.penglive.dlg.PayTypeDlg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P17: recharge from the Mine tab; the payment stand-in answers unpaid unless a test sets it paid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeCenterActivityTest {
    @Test
    public void choosingAGoodAndAlipayShowsThePayStateForTheUnpaidAnswer() throws Exception {
        SignedIn s = new SignedIn();
        s.mine("mine_ry_gold").performClick();
        Activity recharge = AppRun.next(s.main);
        assertTrue(recharge instanceof RechargeCenterActivity);
        View root = recharge.getWindow().getDecorView();
        RecyclerView goods = (RecyclerView) AppRun.view(root, "recharge_rv");
        assertTrue(AppRun.waitFor(() -> goods.getAdapter().getItemCount() == 6 && goods.findViewHolderForAdapterPosition(1) != null, 5000));
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.view(root, "recharge_tv_sure").performClick();
        Dialog way = AppRun.dialog();
        assertTrue(way instanceof PayStateDlg);
        assertEquals("¥30", ((TextView) AppRun.view(way.getWindow().getDecorView(), "recharge_tv_dlg_money")).getText().toString());
        AppRun.view(way.getWindow().getDecorView(), "recharge_ly_dlg_zfb").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof PayTypeDlg, 5000));
        System.out.println(AppRun.texts(AppRun.dialog().getWindow().getDecorView()));
        System.out.println(SignedIn.api("GET", "users/" + s.userId, s.token));
    }
}
