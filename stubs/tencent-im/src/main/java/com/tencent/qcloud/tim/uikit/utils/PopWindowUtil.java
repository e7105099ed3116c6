// Stand-in for TUIKit 4.x utils.PopWindowUtil: shows a view as a popup at a point of a parent view.
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindowUtil {
    /** x, y are relative to parent's top-left corner. */
    public static PopupWindow popupWindow(View windowView, View parent, int x, int y) {
        PopupWindow p = new PopupWindow(windowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        p.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        p.setOutsideTouchable(true);
        int[] at = new int[2];
        parent.getLocationOnScreen(at);
        p.showAtLocation(parent, Gravity.TOP | Gravity.START, at[0] + x, at[1] + y);
        return p;
    }
}
