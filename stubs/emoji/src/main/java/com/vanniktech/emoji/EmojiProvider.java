// Stand-in for vanniktech Emoji: EmojiProvider.
package com.vanniktech.emoji;

import com.vanniktech.emoji.emoji.EmojiCategory;

/** Gives the categories EmojiManager.install takes. */
public interface EmojiProvider {
    EmojiCategory[] getCategories();
}
