// Stand-in for Android-PickerView 4.x view.BasePickerView: a bottom dialog with cancel/confirm over a row of NumberPickers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    private Dialog dialog;
    protected LinearLayout wheels;

    private int submitColor, bgColor = Color.WHITE;

    protected BasePickerView(Context context) { this.context = context; }

    public void setColors(int submitColor, int bgColor) { this.submitColor = submitColor; this.bgColor = bgColor; }

    private int cancelColor, textSizeSp;
    private Boolean cyclic;

    /** Cancel text colour, wheel text size in sp and whether wheels wrap around; 0 / null keep the defaults. */
    public void setLooks(int cancelColor, int textSizeSp, Boolean cyclic) { this.cancelColor = cancelColor; this.textSizeSp = textSizeSp; this.cyclic = cyclic; }

    /** Fills {@link #wheels} with pickers. */
    protected abstract void createWheels();

    /** Called with the confirm button when the user confirms. */
    protected abstract void onConfirm(View v);

    protected NumberPicker addWheel(int min, int max, int value) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(Math.max(min, max));
        p.setValue(Math.max(min, Math.min(max, value)));
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (textSizeSp > 0) p.setTextSize(textSizeSp * context.getResources().getDisplayMetrics().scaledDensity);
        if (cyclic != null) p.setWrapSelectorWheel(cyclic);
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /**
     * Builds the dialog on first show and reuses it, whereas the library attaches its picker to
     * the activity's decor view unless isDialog(true) is set.
     */
    private Dialog dialog() {
        if (dialog != null) return dialog;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);
        LinearLayout bar = new LinearLayout(context);
        // These labels are fixed here; the library reads them from its string resources and lets
        // setCancelText and setSubmitText change them.
        TextView cancel = button("取消"), submit = button("确定");
        if (submitColor != 0) submit.setTextColor(submitColor);
        if (cancelColor != 0) cancel.setTextColor(cancelColor);
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        wheels = new LinearLayout(context);
        root.addView(wheels);
        createWheels();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> { onConfirm(v); dismiss(); });
        return dialog;
    }

    private TextView button(String text) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextSize(16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public void show() { dialog().show(); }

    public void dismiss() { if (dialog != null && dialog.isShowing()) dialog.dismiss(); }

    public boolean isShowing() { return dialog != null && dialog.isShowing(); }
}
