// Stand-in for vanniktech Emoji: EmojiManager.
package com.vanniktech.emoji;

import android.content.Context;
import android.text.Spannable;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Holds the installed emojis (UnicodeEmojiProvider when nothing was installed) and puts EmojiSpans over them in text. */
public final class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();
    private EmojiCategory[] categories;
    private final Map<String, Emoji> byUnicode = new HashMap<>();
    private Pattern pattern;

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    public static synchronized void install(EmojiProvider provider) {
        INSTANCE.categories = provider.getCategories();
        INSTANCE.byUnicode.clear();
        List<String> all = new ArrayList<>();
        for (EmojiCategory c : INSTANCE.categories)
            for (Emoji e : c.getEmojis()) {
                all.add(e.getUnicode());
                INSTANCE.byUnicode.put(e.getUnicode(), e);
                for (Emoji v : e.getVariants()) {
                    all.add(v.getUnicode());
                    INSTANCE.byUnicode.put(v.getUnicode(), v);
                }
            }
        all.sort((a, b) -> b.length() - a.length());
        StringBuilder sb = new StringBuilder();
        for (String u : all) sb.append(sb.length() == 0 ? "" : "|").append(Pattern.quote(u));
        INSTANCE.pattern = Pattern.compile(sb.length() == 0 ? "(?!)" : sb.toString());
    }

    private void verifyInstalled() {
        // The library throws IllegalStateException here when no provider was installed; this stub
        // installs a UnicodeEmojiProvider instead.
        if (categories == null) install(new UnicodeEmojiProvider());
    }

    public EmojiCategory[] getCategories() {
        verifyInstalled();
        return categories;
    }

    public Emoji findEmoji(CharSequence unicode) {
        verifyInstalled();
        return byUnicode.get(unicode.toString());
    }

    /** Replaces the EmojiSpans of text with one per emoji found, emojiSize px big (defaultEmojiSize when that is 0). */
    public void replaceWithImages(Context context, Spannable text, float emojiSize, float defaultEmojiSize) {
        verifyInstalled();
        if (text == null) return;
        for (EmojiSpan s : text.getSpans(0, text.length(), EmojiSpan.class)) text.removeSpan(s);
        float size = emojiSize > 0 ? emojiSize : defaultEmojiSize;
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            text.setSpan(new EmojiSpan(byUnicode.get(m.group()), size), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
