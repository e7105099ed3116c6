package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Four-digit code entry drawn as boxes (one digit each) over a hidden input; the listener gets the code when all are typed. */
public class VerCodeInputView extends FrameLayout {
    public interface OnCompleteListener {
        void onComplete(String text);
    }

    static final int LENGTH = 4;
    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText input;
    private OnCompleteListener listener;

    public VerCodeInputView(Context context) { this(context, null); }

    public VerCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(6 * d);
            bg.setStroke((int) Math.max(1, d), Color.parseColor("#CCCCCC"));
            box.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (48 * d), (int) (48 * d));
            lp.setMargins((int) (6 * d), 0, (int) (6 * d), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }

            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                if (s.length() == LENGTH && listener != null) listener.onComplete(s.toString());
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.requestFocus();
    }

    public void setOnCompleteListener(OnCompleteListener l) { listener = l; }

    public String getText() { return input.getText().toString(); }
}
