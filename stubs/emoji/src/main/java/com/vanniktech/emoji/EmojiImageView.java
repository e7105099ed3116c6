// Stand-in for vanniktech Emoji: EmojiImageView, a square cell showing one emoji.
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

public class EmojiImageView extends ImageView {
    private Emoji currentEmoji;
    private OnEmojiClickListener clickListener;
    private OnEmojiLongClickListener longClickListener;

    public EmojiImageView(Context context) {
        this(context, null);
    }

    public EmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setOnClickListener(v -> {
            if (clickListener != null && currentEmoji != null) clickListener.onEmojiClick(this, currentEmoji);
        });
        setOnLongClickListener(v -> {
            if (longClickListener == null || currentEmoji == null) return false;
            longClickListener.onEmojiLongClick(this, currentEmoji);
            return true;
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public void setEmoji(Emoji emoji) {
        currentEmoji = emoji;
        // The drawable is set at once and has no variant marker, unlike the library, which loads
        // the image off the main thread and draws a small triangle on emojis that have variants.
        setImageDrawable(emoji == null ? null : new EmojiDrawable(emoji));
    }

    /** Shows emoji (e.g. a chosen variant) if it is not the one shown. */
    public void updateEmoji(Emoji emoji) {
        if (emoji != null && !emoji.equals(currentEmoji)) setEmoji(emoji);
    }

    public Emoji getEmoji() {
        return currentEmoji;
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        clickListener = listener;
    }

    public void setOnEmojiLongClickListener(OnEmojiLongClickListener listener) {
        longClickListener = listener;
    }
}
