// Stand-in for XPopup 1.x: confirm popup with title, content, and cancel/confirm buttons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    public final TextView tvTitle, tvContent, tvCancel, tvConfirm;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        tvTitle = text(context, title == null ? "" : title, box);
        tvTitle.setTextSize(18);
        tvTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        tvContent = text(context, content, box);
        tvContent.setPadding(0, pad, 0, pad);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.END);
        box.addView(row);
        tvCancel = text(context, cancelText == null ? "取消" : cancelText, row);
        tvConfirm = text(context, confirmText == null ? "确定" : confirmText, row);
        tvCancel.setPadding(pad, pad / 2, pad, pad / 2);
        tvConfirm.setPadding(pad, pad / 2, pad, pad / 2);
        tvCancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(v -> { if (cancelListener != null) cancelListener.onCancel(); dismiss(); });
        tvConfirm.setOnClickListener(v -> { if (confirmListener != null) confirmListener.onConfirm(); dismiss(); });
        addView(box);
    }

    private static TextView text(Context context, CharSequence s, LinearLayout parent) {
        TextView tv = new TextView(context);
        tv.setText(s);
        parent.addView(tv);
        return tv;
    }
}
