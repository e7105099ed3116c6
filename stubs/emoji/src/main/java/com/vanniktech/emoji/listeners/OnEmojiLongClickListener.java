// Stand-in for vanniktech Emoji: listeners.OnEmojiLongClickListener.
package com.vanniktech.emoji.listeners;

import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.emoji.Emoji;

public interface OnEmojiLongClickListener {
    void onEmojiLongClick(EmojiImageView view, Emoji emoji);
}
