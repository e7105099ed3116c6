/*
 * Builds a two-row bottom sheet in code without a layout file; the delete row dismisses and passes
 * the comment given at construction to the callback.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsalio.moyuapp.bean.dynamic.CommentListBean;

/** Bottom sheet on a long-pressed comment: "删除" hands the comment to the callback, "取消" closes. */
public class RemoveCommentDialog extends Dialog {
    public interface OnCallback {
        void onDelListen(CommentListBean.ListEntity listEntity);
    }

    public RemoveCommentDialog(Context context, CommentListBean.ListEntity comment, OnCallback callback) {
        super(context);
        // Must run before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(row(context, "删除", Color.parseColor("#F55363"), () -> {
            // Dismisses first, so the sheet closes before the callback runs; with a null callback
            // delete only closes it.
            dismiss();
            if (callback != null) callback.onDelListen(comment);
        }));
        root.addView(row(context, "取消", Color.parseColor("#333333"), this::dismiss));
        setContentView(root);
        Window w = getWindow();
        // Full-width and pinned to the bottom; skipped when the dialog has no window.
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView row(Context context, String text, int color, Runnable click) {
        TextView tv = new TextView(context);
        // 16 dp in pixels; at density 3.0 this is 48 px, applied on all four sides.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setText(text);
        tv.setOnClickListener(v -> click.run());
        return tv;
    }
}
