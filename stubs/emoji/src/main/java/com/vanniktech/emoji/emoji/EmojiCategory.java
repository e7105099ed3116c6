// Stand-in for vanniktech Emoji: emoji.EmojiCategory.
package com.vanniktech.emoji.emoji;

/** A page of emojis. */
public interface EmojiCategory {
    Emoji[] getEmojis();
}
