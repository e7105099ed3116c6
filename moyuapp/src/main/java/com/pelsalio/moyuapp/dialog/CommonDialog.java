/*
 * A ConfirmDialog variant with no title. Its yes and no setters replace ConfirmDialog's
 * dismiss-then-notify click handlers with the caller's listeners.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

/** Untitled yes/no question; the listeners decide when it closes. */
public class CommonDialog extends ConfirmDialog {
    public interface YesClickListener {
        void onYesClick();
    }

    public interface NoClickListener {
        void onNoClick();
    }

    public CommonDialog(Context context) {
        super(context, null);
    }

    public void setMessage(String message) {
        setShowHint(message);
    }

    public void setYesOnclickListener(String text, YesClickListener l) {
        if (text != null) setOkText(text);
        // The replacement handler drops the automatic dismiss, so a non-null listener must close
        // the dialog itself. A null listener just dismisses, and a null text keeps the current
        // label.
        tvOk.setOnClickListener(v -> { if (l != null) l.onYesClick(); else dismiss(); });
    }

    public void setNoOnclickListener(String text, NoClickListener l) {
        if (text != null) setCancelText(text);
        tvCancel.setOnClickListener(v -> { if (l != null) l.onNoClick(); else dismiss(); });
    }
}
