/*
 * Builds a horizontal row in code from layout attributes: an icon only when a source is given, a
 * title that takes the spare width, a status text and an arrow glyph at the end. The status view
 * is kept in a field, so setStatus can replace the hint text it showed after inflation.
 */
package com.peldazo.diaoyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldazo.diaoyu.R;

/**
 * A settings row: optional icon (android:src), title (android:text), a status text on the right
 * (setStatus, first android:hint) and an arrow.
 */
public class MyItemView extends LinearLayout {
    // Framework attrs in ascending id order, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.hint};
    /**
     * Right-hand status text. It starts with the hint attribute's value and is the only child the
     * class keeps a reference to.
     */
    private final TextView mStatus;

    public MyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp converted to pixels and truncated. At density 2.0 this gives 30 px, so the icon's
        // right gap below is 15 px.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Index 0 is src. Without it no ImageView is added, and the title becomes the first child.
        if (a.hasValue(0)) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(a.getDrawable(0));
            icon.setPadding(0, 0, pad / 2, 0);
            addView(icon);
        }
        TextView title = new TextView(context);
        title.setText(a.getText(1));
        title.setTextColor(getResources().getColor(R.color.widget_text));
        // Zero width with weight 1 lets the title fill whatever space the wrap-content status and
        // arrow leave, which pushes those two to the right edge.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mStatus = new TextView(context);
        mStatus.setText(a.getText(2));
        mStatus.setTextColor(getResources().getColor(R.color.widget_text_light));
        // All three indices are read before this point; the array must not be read after it is
        // recycled.
        a.recycle();
        addView(mStatus);
        TextView arrow = new TextView(context);
        arrow.setText(" \u203A");
        arrow.setTextColor(getResources().getColor(R.color.widget_text_light));
        addView(arrow);
    }

    public void setStatus(String status) {
        mStatus.setText(status);
    }
}
