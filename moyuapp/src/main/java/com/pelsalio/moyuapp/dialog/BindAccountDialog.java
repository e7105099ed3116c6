/*
 * Shows a confirm prompt for binding a withdrawal account, with OK labelled 去绑定. ConfirmDialog
 * dismisses the prompt before this class's listener runs.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;

import com.pelsalio.moyuapp.ui.cashout.ManaCOAccountActivity;

/** Withdrawal needs a payout account (server code 400007); opens account management. */
public class BindAccountDialog extends ConfirmDialog {
    public BindAccountDialog(Context context) {
        super(context, "绑定提现账户");
        setShowHint("提现前请先绑定提现账户");
        setOkText("去绑定");
        // The lambda keeps the constructor's context. Starting the activity from a non-activity
        // context would need the new-task flag.
        setOnSureListener(() -> context.startActivity(new Intent(context, ManaCOAccountActivity.class)));
    }
}
