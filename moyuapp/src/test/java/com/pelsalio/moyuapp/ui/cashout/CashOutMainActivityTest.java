/*
 * Drives the cash-out centre, reached from the Me tab through settings. The first test checks the
 * balance display and the share pop's QR image and copied invite link. It then adds an account,
 * chooses it on the apply page, is refused an amount above the balance, applies a smaller amount,
 * and deletes the account, with the stored _income checked against the server. The second test
 * seeds an account by a direct server post and taps apply twice in a row, expecting a single
 * deduction. open and toast wrap a click-then-wait-for-next-activity and a toast poll, both
 * limited to 15000 ms.
 */
package com.pelsalio.moyuapp.ui.cashout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import local.stubs.moyu.MoyuServer;
import local.stubs.moyu.WalletArea;

/** The cash-out centre from the settings: its info and share pop, an account added and chosen, an application, the account deleted. */
@RunWith(RobolectricTestRunner.class)
public class CashOutMainActivityTest {
    /**
     * Pauses, clicks the view with the given id name in from's window, and returns the next
     * activity started from it, waiting up to 15000 ms.
     */
    static Activity open(Activity from, String id) {
        AppRun.pause();
        AppRun.view(from.getWindow().getDecorView(), id).performClick();
        return AppRun.waitForNext(from, 15000);
    }

    /**
     * True once the latest toast equals text, within 15000 ms.
     */
    static boolean toast(String text) {
        return AppRun.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    @Test
    public void anAccountAddedAndChosenTakesAnApplicationWithinTheBalance() throws Exception {
        MoyuServer server = AppRun.server();
        // The stored 500 is shown as 50 yuan; a 20-yuan application later takes 200 of it, leaving
        // 300.
        WalletArea.user(server, "13917000031", "提现君", 1, 500);
        Activity main = AppRun.signIn("13917000031");
        AppRun.pause();
        AppRun.function(AppRun.meTab(main), "设置").performClick();
        Activity settings = AppRun.waitForNext(main, 15000);
        Activity centre = open(settings, "llcashout");
        View root = centre.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains("可提现(元)") && AppRun.texts(root).contains("50"), 15000));

        AppRun.view(root, "stvshare").performClick();
        View share = AppRun.dialogShowing("扫码注册，一起赚收益");
        assertTrue(share != null);
        assertTrue(((ImageView) AppRun.view(share, "ivewm")).getDrawable() != null);
        AppRun.view(share, "stvcopylink").performClick();
        ClipboardManager clip = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must carry an invite_code parameter.
        assertTrue(String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()).contains("invite_code="));
        AppRun.view(share, "ivclose").performClick();

        Activity accounts = open(centre, "stvcashout");
        Activity add = open(accounts, "stvaddaccount");
        View form = add.getWindow().getDecorView();
        ((EditText) AppRun.view(form, "etname")).setText("张三");
        ((EditText) AppRun.view(form, "etidcard")).setText("110101199003071233");
        ((EditText) AppRun.view(form, "etaccountnum")).setText("13917000031");
        AppRun.view(form, "stvsaveaccount").performClick();
        assertTrue(toast("添加成功"));
        // The add page finishes itself after the success toast.
        assertTrue(add.isFinishing());
        // Goes back to the centre, so the next open starts from it.
        AppRun.back(centre);

        Activity apply = open(centre, "stvcashout");
        Activity choose = open(apply, "llchangeaccount");
        RecyclerView list = (RecyclerView) AppRun.view(choose.getWindow().getDecorView(), "rvlist");
        // Exactly one account row must be listed: the one just added.
        assertTrue(AppRun.waitFor(() -> list.getChildCount() == 1, 15000));
        AppRun.view(list.getChildAt(0), "ll_item_order_rview").performClick();
        // Choosing a row closes the chooser, and the apply page must then show the chosen
        // account's number.
        assertTrue(choose.isFinishing());
        View page = apply.getWindow().getDecorView();
        assertTrue(AppRun.texts(page).toString(), AppRun.texts(page).contains("13917000031"));
        AppRun.view(page, "cb_check").performClick();
        EditText amount = (EditText) AppRun.view(page, "etinputprice");
        // 80 is above the 50 yuan available, so the request is refused with a toast and nothing is
        // taken.
        amount.setText("80");
        AppRun.view(page, "stvrequest").performClick();
        assertTrue(toast("提现金额超过可提现额度"));
        amount.setText("20");
        // With a 1.0% fee, 20 yuan costs 0.2, so 19.8 arrives.
        assertTrue(AppRun.texts(page).contains("提现手续费1.0%本次到账19.8元"));
        AppRun.view(page, "stvrequest").performClick();
        assertTrue(toast("提现申请已提交"));
        // 500 stored minus 200 taken for 20 yuan leaves 300.
        assertEquals(300, WalletArea.stored(server, "13917000031").get("_income").getAsInt());

        Activity manage = open(centre, "stvaccount");
        RecyclerView rows = (RecyclerView) AppRun.view(manage.getWindow().getDecorView(), "rvlist");
        assertTrue(AppRun.waitFor(() -> rows.getChildCount() == 1, 15000));
        // Deleting asks for confirmation in a ConfirmDialog; only its ok button removes the row.
        AppRun.view(rows.getChildAt(0), "ivdelete").performClick();
        android.app.Dialog confirm = AppRun.dialogWhere(ConfirmDialog.class::isInstance);
        assertTrue(confirm != null);
        AppRun.view(confirm.getWindow().getDecorView(), "tv_moy_dialog_ok").performClick();
        assertTrue(toast("删除成功"));
        assertTrue(AppRun.waitFor(() -> rows.getChildCount() == 0, 15000));
    }

    /** Two quick taps on the apply button make one application: the balance is taken once. */
    @Test
    public void twoQuickTapsOnApplyMakeOneApplication() throws Exception {
        MoyuServer server = AppRun.server();
        WalletArea.user(server, "13917000032", "连点君", 1, 500);
        // Seeds an account through the server's cashout/account_add action, so the apply page
        // shows it without going through the add form.
        AppRun.post("13917000032", "cashout/account_add", "type", 1, "name", "李四", "id_card", "110101199003071233", "bank_card", "6222020000001234");
        Activity main = AppRun.signIn("13917000032");
        AppRun.pause();
        AppRun.function(AppRun.meTab(main), "设置").performClick();
        Activity centre = open(AppRun.waitForNext(main, 15000), "llcashout");
        assertTrue(AppRun.waitFor(() -> AppRun.texts(centre.getWindow().getDecorView()).contains("50"), 15000));
        Activity apply = open(centre, "stvcashout");
        View page = apply.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(page).contains("6222020000001234"), 15000));
        AppRun.view(page, "cb_check").performClick();
        ((EditText) AppRun.view(page, "etinputprice")).setText("20");
        AppRun.view(page, "stvrequest").performClick();
        // The second click follows the first with no wait, which is the double tap under test.
        AppRun.view(page, "stvrequest").performClick();
        assertTrue(toast("提现申请已提交"));
        // Lets any second request finish before the balance is read; a duplicate application would
        // leave 100 instead of 300.
        AppRun.settle();
        assertEquals("one application: 200 of 500 taken", 300, WalletArea.stored(server, "13917000032").get("_income").getAsInt());
    }
}
