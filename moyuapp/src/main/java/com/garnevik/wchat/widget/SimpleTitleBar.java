/*
 * Builds a fixed title bar in code: a 48dp back arrow at the start, a centred title and a hairline
 * at the bottom, all on white. setTitle and setBottomLineGone change the only two parts callers
 * can reach.
 */
package com.garnevik.wchat.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The plain title bar the base activities put above their content: a back arrow, the title and a bottom line. */
public class SimpleTitleBar extends FrameLayout {
    private final TextView title;
    private final View bottomLine;

    public SimpleTitleBar(Context context) {
        super(context);
        // Dp-to-pixel factor: at density 3, 48dp becomes 144 pixels.
        float d = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.WHITE);
        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(v -> {
            // Only an Activity context can go back; with any other context the tap does nothing.
            if (context instanceof Activity) ((Activity) context).onBackPressed();
        });
        addView(back, new LayoutParams((int) (48 * d), LayoutParams.MATCH_PARENT, Gravity.START));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // At least one pixel high: at density 0.75 the cast gives 0, which is raised to 1.
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) d), Gravity.BOTTOM));
        // A minimum rather than a fixed height, so the parent's layout can still make the bar
        // taller.
        setMinimumHeight((int) (48 * d));
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setBottomLineGone(boolean gone) {
        bottomLine.setVisibility(gone ? GONE : VISIBLE);
    }
}
