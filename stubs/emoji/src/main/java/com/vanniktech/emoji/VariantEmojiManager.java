// Stand-in for vanniktech Emoji: VariantEmojiManager (the last chosen variant of each emoji, kept in SharedPreferences).
package com.vanniktech.emoji;

import android.content.Context;
import android.content.SharedPreferences;

import com.vanniktech.emoji.emoji.Emoji;

import java.util.ArrayList;
import java.util.List;

public final class VariantEmojiManager {
    private static final String KEY = "variant-emojis";
    private final SharedPreferences prefs;
    private final List<Emoji> variants = new ArrayList<>();

    public VariantEmojiManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("variant-emoji-manager", Context.MODE_PRIVATE);
        for (String u : prefs.getString(KEY, "").split("~")) {
            Emoji e = u.isEmpty() ? null : EmojiManager.getInstance().findEmoji(u);
            if (e != null) variants.add(e);
        }
    }

    /** The variant last chosen for desiredEmoji's base, else desiredEmoji. */
    public Emoji getVariant(Emoji desiredEmoji) {
        Emoji base = desiredEmoji.getBase();
        for (Emoji v : variants) if (v.getBase().equals(base)) return v;
        return desiredEmoji;
    }

    /** Remembers the chosen variant (choosing the base forgets the variant). */
    public void addVariant(Emoji newVariant) {
        Emoji base = newVariant.getBase();
        for (int i = variants.size() - 1; i >= 0; i--) if (variants.get(i).getBase().equals(base)) variants.remove(i);
        if (!newVariant.equals(base)) variants.add(newVariant);
        StringBuilder sb = new StringBuilder();
        for (Emoji v : variants) sb.append(sb.length() == 0 ? "" : "~").append(v.getUnicode());
        prefs.edit().putString(KEY, sb.toString()).apply();
    }
}
