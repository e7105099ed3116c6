// Stand-in for vanniktech Emoji: emoji.Emoji (drawn from its unicode text, no image sheets).
package com.vanniktech.emoji.emoji;

import java.util.Arrays;
import java.util.List;

/** One emoji: its unicode text and its variants (skin tones); a variant knows its base. */
public class Emoji {
    private final String unicode;
    private final List<Emoji> variants;
    private Emoji base = this;

    public Emoji(int[] codePoints, Emoji... variants) {
        this(new String(codePoints, 0, codePoints.length), variants);
    }

    public Emoji(String unicode, Emoji... variants) {
        this.unicode = unicode;
        this.variants = Arrays.asList(variants);
        for (Emoji v : variants) v.base = this;
    }

    public String getUnicode() {
        return unicode;
    }

    public List<Emoji> getVariants() {
        return variants;
    }

    public boolean hasVariants() {
        return !variants.isEmpty();
    }

    public Emoji getBase() {
        Emoji e = this;
        while (e.base != e) e = e.base;
        return e;
    }

    public int getLength() {
        return unicode.length();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emoji && ((Emoji) o).unicode.equals(unicode);
    }

    @Override
    public int hashCode() {
        return unicode.hashCode();
    }

    @Override
    public String toString() {
        return unicode;
    }
}
