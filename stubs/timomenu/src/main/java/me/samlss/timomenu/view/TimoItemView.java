// Stand-in for TimoMenu: view.TimoItemView (an image over a text; the highlighted image/colour while pressed).
package me.samlss.timomenu.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.samlss.timomenu.TimoItemViewParameter;

public class TimoItemView extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public TimoItemView(Context context, TimoItemViewParameter p) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setClickable(true);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (p.normalImageRes != 0) {
            StateListDrawable d = new StateListDrawable();
            if (p.highlightedImageRes != 0)
                d.addState(new int[]{android.R.attr.state_pressed}, context.getDrawable(p.highlightedImageRes));
            d.addState(new int[0], context.getDrawable(p.normalImageRes));
            imageView.setImageDrawable(d);
        }
        addView(imageView, new LayoutParams(p.imageWidth, p.imageHeight));
        imageView.setDuplicateParentStateEnabled(true);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, p.textSize);
        if (p.normalTextRes != 0) textView.setText(p.normalTextRes);
        if (p.normalTextColorRes != 0) {
            int normal = context.getColor(p.normalTextColorRes);
            int pressed = p.highlightedTextColorRes != 0 ? context.getColor(p.highlightedTextColorRes) : normal;
            textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressed, normal}));
        }
        textView.setDuplicateParentStateEnabled(true);
        LayoutParams tl = new LayoutParams(p.textWidth, p.textHeight);
        tl.setMargins(p.textMargin.left, p.textMargin.top, p.textMargin.right, p.textMargin.bottom);
        addView(textView, tl);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }
}
