package com.pelsalio.moyuapp.dialog;

import android.content.Context;

/** One-button notice: a title, a message and a single button (default "我知道了") that closes it. */
public class HintDialog extends ConfirmDialog {
    public HintDialog(Context context, String title) {
        super(context, title);
        showRightButton(false);
        tvCancel.setText("我知道了");
        tvCancel.setTextColor(0xFFFF4C75);
    }

    public void setCancalText(String text) {
        tvCancel.setText(text);
    }
}
