package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Rounded, optionally stroked background for the Round* views. XML attributes (res-auto, read by name):
 * rv_backgroundColor, rv_cornerRadius, rv_strokeWidth, rv_strokeColor, rv_isRadiusHalfHeight, rv_isWidthHeightEqual.
 */
public class RoundDelegate {
    static final String NS = "http://schemas.android.com/apk/res-auto";
    private final View view;
    private int backgroundColor = Color.TRANSPARENT, strokeColor = Color.TRANSPARENT;
    private int cornerRadius, strokeWidth;
    private boolean radiusHalfHeight, widthHeightEqual;

    public RoundDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) return;
        backgroundColor = attrs.getAttributeIntValue(NS, "rv_backgroundColor", backgroundColor);
        strokeColor = attrs.getAttributeIntValue(NS, "rv_strokeColor", strokeColor);
        cornerRadius = dimension(context, attrs.getAttributeValue(NS, "rv_cornerRadius"));
        strokeWidth = dimension(context, attrs.getAttributeValue(NS, "rv_strokeWidth"));
        radiusHalfHeight = attrs.getAttributeBooleanValue(NS, "rv_isRadiusHalfHeight", false);
        widthHeightEqual = attrs.getAttributeBooleanValue(NS, "rv_isWidthHeightEqual", false);
    }

    /** "8.0dip" / "4dp" / "2px" / "6sp" to pixels. */
    static int dimension(Context c, String v) {
        if (v == null) return 0;
        try {
            String n = v.replaceAll("[a-z]+$", "");
            float f = Float.parseFloat(n);
            int unit = v.endsWith("px") ? TypedValue.COMPLEX_UNIT_PX : v.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
            return Math.round(TypedValue.applyDimension(unit, f, c.getResources().getDisplayMetrics()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setBackgroundColor(int color) { backgroundColor = color; setBgSelector(); }

    public void setStrokeWidth(int px) { strokeWidth = px; setBgSelector(); }

    public void setStrokeColor(int color) { strokeColor = color; setBgSelector(); }

    public void setCornerRadius(int px) { cornerRadius = px; setBgSelector(); }

    public boolean isRadiusHalfHeight() { return radiusHalfHeight; }

    public boolean isWidthHeightEqual() { return widthHeightEqual; }

    /** Applies the current look as the view's background. */
    public void setBgSelector() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(backgroundColor);
        d.setCornerRadius(radiusHalfHeight && view.getHeight() > 0 ? view.getHeight() / 2f : cornerRadius);
        d.setStroke(strokeWidth, strokeColor);
        view.setBackground(d);
    }
}
