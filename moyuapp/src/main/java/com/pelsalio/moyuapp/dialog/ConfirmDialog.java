/*
 * Builds a two-button prompt on BaseDialog. The constructor finds the title, message, cancel and
 * OK text views in dialog_moy_confirm, hides an empty title, and installs click handlers that
 * dismiss and then call an optional listener. Setters change the texts, button visibility and
 * listeners after construction. The handlers read the listener fields at click time, so a listener
 * set later still takes effect.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.ScreenUtils;

/** Two-button prompt: a title, a message, a cancel button (left) and an OK button (right); either click closes it. */
public class ConfirmDialog extends BaseDialog {
    public interface OnSureListener {
        void onClickOk();
    }

    public interface OnCancelListener {
        void onClick();
    }

    protected final TextView tvTitle, tvMsg, tvCancel, tvOk;
    private OnSureListener sureListener;
    private OnCancelListener cancelListener;

    public ConfirmDialog(Context context, String title) {
        // The width argument is 270 dp converted to pixels through the application instance. The
        // lookups below need the layout to be in place once the super constructor returns, or
        // tvTitle.setText throws.
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270));
        tvTitle = findViewById(R.id.tv_moy_dialog_title);
        tvMsg = findViewById(R.id.tv_moy_dialog_msg);
        tvCancel = findViewById(R.id.tv_moy_dialog_cancel);
        tvOk = findViewById(R.id.tv_moy_dialog_ok);
        tvTitle.setText(title);
        // A null or empty title, such as CommonDialog's null, is set to GONE so it takes no space.
        tvTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        tvOk.setOnClickListener(v -> {
            dismiss();
            if (sureListener != null) sureListener.onClickOk();
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onClick();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_moy_confirm;
    }

    public void setShowHint(String hint) {
        tvMsg.setText(hint);
    }

    public void setOkText(String text) {
        tvOk.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void showLeftButton(boolean show) {
        tvCancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showRightButton(boolean show) {
        tvOk.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnSureListener(OnSureListener l) {
        sureListener = l;
    }

    public void setOnCancelListener(OnCancelListener l) {
        cancelListener = l;
    }
}
