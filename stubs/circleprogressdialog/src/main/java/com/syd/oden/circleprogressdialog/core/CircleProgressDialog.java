// Stand-in for CircleProgressDialog (com.syd.oden): a dialog with a spinning circle and a changeable text under it.
package com.syd.oden.circleprogressdialog.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CircleProgressDialog {
    private final Dialog dialog;
    private final TextView text;

    public CircleProgressDialog(Context context) {
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(context));
        text = new TextView(context);
        text.setText("loading...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        box.addView(text);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setText(String s) { text.setText(s); }

    public void changeText(String s) { text.setText(s); }

    public void setTextColor(int color) { text.setTextColor(color); }

    public void setCancelable(boolean cancelable) { dialog.setCancelable(cancelable); }

    public void showDialog() { dialog.show(); }

    public boolean isShowing() { return dialog.isShowing(); }

    public void dismiss() { if (dialog.isShowing()) dialog.dismiss(); }
}
