// Stand-in for XPopup 1.x: a popup's view, shown in a plain Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private XPopupCallback callback;

    public BasePopupView(Context context) { super(context); }

    public void setPopupCallback(XPopupCallback callback) { this.callback = callback; }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> { if (callback != null) callback.onDismiss(); });
        }
        dialog.show();
        // onShow fires at once, unanimated; XPopup calls it after its show animation ends.
        if (callback != null) callback.onShow();
        return this;
    }

    public void dismiss() { if (dialog != null && dialog.isShowing()) dialog.dismiss(); }

    public boolean isShow() { return dialog != null && dialog.isShowing(); }
}
