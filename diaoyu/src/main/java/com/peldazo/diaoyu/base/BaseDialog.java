package com.peldazo.diaoyu.base;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog showing one layout; cancelable also decides whether a touch outside closes it.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int style, int layout, boolean cancelable) {
        super(context, style);
        setContentView(layout);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
