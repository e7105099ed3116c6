// Stand-in for vanniktech Emoji: EmojiEditText, an EditText that shows the emojis it holds at a set size.
package com.vanniktech.emoji;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiEditText extends EditText {
    private float emojiSize;

    public EmojiEditText(Context context) {
        this(context, null);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        // The emojiSize layout attribute is not read here, unlike the library, so the size starts
        // at the font's line height until setEmojiSize is called.
        emojiSize = fm.descent - fm.ascent;
        applyEmojis();
    }

    /** Emoji size in px. */
    public void setEmojiSize(int pixels) {
        emojiSize = pixels;
        applyEmojis();
    }

    public float getEmojiSize() {
        return emojiSize;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        applyEmojis();
    }

    private void applyEmojis() {
        Editable e = getText();
        if (e == null || emojiSize <= 0) return;
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        EmojiManager.getInstance().replaceWithImages(getContext(), e, emojiSize, fm.descent - fm.ascent);
    }
}
