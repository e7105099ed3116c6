// Stand-in for vanniktech Emoji: EmojiSpan, an emoji shown at a set size inside text.
package com.vanniktech.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.vanniktech.emoji.emoji.Emoji;

public final class EmojiSpan extends DynamicDrawableSpan {
    private final Emoji emoji;
    private final int size;

    EmojiSpan(Emoji emoji, float size) {
        super(ALIGN_BOTTOM);
        this.emoji = emoji;
        this.size = Math.max(1, Math.round(size));
    }

    public Emoji getEmoji() {
        return emoji;
    }

    @Override
    public Drawable getDrawable() {
        Drawable d = new EmojiDrawable(emoji);
        d.setBounds(0, 0, size, size);
        return d;
    }
}
