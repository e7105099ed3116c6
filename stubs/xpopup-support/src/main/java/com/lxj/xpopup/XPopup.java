// Stand-in for XPopup 1.x: the builder that makes popups (here only the confirm popup).
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    /**
     * Only the popup callback can be set on this stub's Builder, while the library's Builder also
     * takes options such as dismissOnTouchOutside.
     */
    public static class Builder {
        private final Context context;
        private XPopupCallback callback;

        public Builder(Context context) { this.context = context; }

        public Builder setPopupCallback(XPopupCallback callback) { this.callback = callback; return this; }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView view = new ConfirmPopupView(context, title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel);
            view.setPopupCallback(callback);
            return view;
        }
    }
}
