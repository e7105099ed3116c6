package com.pelsalio.moyuapp.view.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Wrap-content popup that takes focus and closes on an outside tap; subclasses set their content view. */
public class BasePopWindow extends PopupWindow {
    protected Context mContext;

    public BasePopWindow(Context context) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
