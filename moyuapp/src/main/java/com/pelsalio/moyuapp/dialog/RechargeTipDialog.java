/*
 * Single-button top-up prompt built on ConfirmDialog, whose title, hint and OK views the setters
 * fill.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.view.View;

/** Top-up prompt pushed by the server (msg_pop_recharge_tip): headline, detail line and one action button. */
public class RechargeTipDialog extends ConfirmDialog {
    public RechargeTipDialog(Context context) {
        super(context, null);
        showLeftButton(false);
    }

    public void setContentText(String text) {
        tvTitle.setText(text);
        // Null or empty text hides the title instead of showing a blank line.
        tvTitle.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setContentText2(String text) {
        setShowHint(text);
    }

    public void setContentText3(String text) {
        // Null or empty text keeps the current button label.
        if (text != null && !text.isEmpty()) setOkText(text);
    }

    public void setButtonListener(View.OnClickListener l) {
        tvOk.setOnClickListener(l);
    }
}
