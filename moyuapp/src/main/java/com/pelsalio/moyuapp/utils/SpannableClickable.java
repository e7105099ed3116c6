/*
 * Abstract clickable text span that draws its text in a fixed color, optionally underlined, with
 * any shadow removed; subclasses provide the click handling.
 */
package com.pelsalio.moyuapp.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelsalio.moyuapp.R;

public abstract class SpannableClickable extends ClickableSpan implements View.OnClickListener {

    private boolean isUnderLine;

    private int DEFAULT_COLOR_ID = R.color.colorMain;


    private int textColor;

    /**
     * Underline stays off with this constructor.
     */
    public SpannableClickable(int colors) {
        textColor = colors;
    }

    public SpannableClickable(int color, boolean isUnderLine) {
        textColor = color;
        this.isUnderLine = isUnderLine;

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first so its default link color and underline are then replaced by this
        // span's own values.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(isUnderLine);
        ds.clearShadowLayer();
    }

}
