// Stand-in for vanniktech Emoji: EmojiGridView, a grid of one category's emojis.
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

import java.util.Arrays;

public class EmojiGridView extends GridView {
    public EmojiGridView(Context context) {
        this(context, null);
    }

    public EmojiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int column = Math.round(40 * getResources().getDisplayMetrics().density);
        setColumnWidth(column);
        setNumColumns(AUTO_FIT);
        setStretchMode(STRETCH_COLUMN_WIDTH);
    }

    /** Fills the grid with category's emojis, each shown in the variant variantManager remembers. */
    public EmojiGridView init(final OnEmojiClickListener clickListener, final OnEmojiLongClickListener longClickListener,
                              EmojiCategory category, final VariantEmojiManager variantManager) {
        final OnEmojiClickListener click = (view, emoji) -> {
            if (variantManager != null) variantManager.addVariant(emoji);
            if (clickListener != null) clickListener.onEmojiClick(view, emoji);
        };
        setAdapter(new ArrayAdapter<Emoji>(getContext(), 0, Arrays.asList(category.getEmojis())) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EmojiImageView v = convertView instanceof EmojiImageView ? (EmojiImageView) convertView : new EmojiImageView(getContext());
                Emoji emoji = getItem(position);
                v.setEmoji(variantManager != null ? variantManager.getVariant(emoji) : emoji);
                v.setOnEmojiClickListener(click);
                v.setOnEmojiLongClickListener(longClickListener);
                return v;
            }
        });
        return this;
    }
}
