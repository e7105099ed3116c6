// Stand-in for a vanniktech Emoji provider module: a small set of standard unicode emojis, drawn by the system font.
package com.vanniktech.emoji;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

import java.util.ArrayList;
import java.util.List;

/** Two categories: people (faces, hands with skin-tone variants, hearts) and things (nature, food, celebration). */
public class UnicodeEmojiProvider implements EmojiProvider {
    private static final int[] HANDS = {0x1F44D, 0x1F44E, 0x1F44C, 0x1F44F, 0x1F44B, 0x1F64F, 0x1F4AA, 0x1F64C, 0x1F91D};
    private static final int[] HEARTS = {0x1F494, 0x1F495, 0x1F496, 0x1F497, 0x1F498, 0x1F49D, 0x1F48B, 0x1F339};
    private static final int[] THINGS = {0x1F389, 0x1F381, 0x1F382, 0x1F388, 0x1F525, 0x2B50, 0x1F31E, 0x1F308, 0x1F319,
            0x1F338, 0x1F33A, 0x1F340, 0x1F436, 0x1F431, 0x1F43C, 0x1F437, 0x1F34E, 0x1F349, 0x1F353, 0x1F37A, 0x1F377,
            0x2615, 0x1F370, 0x1F36D, 0x1F4B0, 0x1F48E, 0x1F3B5, 0x1F4F7, 0x1F697, 0x2708, 0x1F3E0, 0x26BD};

    @Override
    public EmojiCategory[] getCategories() {
        List<Emoji> people = new ArrayList<>();
        for (int cp = 0x1F600; cp <= 0x1F644; cp++) people.add(new Emoji(new int[]{cp}));
        for (int cp : HANDS) {
            Emoji[] tones = new Emoji[5];
            for (int t = 0; t < 5; t++) tones[t] = new Emoji(new int[]{cp, 0x1F3FB + t});
            people.add(new Emoji(new int[]{cp}, tones));
        }
        people.add(new Emoji(new int[]{0x2764, 0xFE0F}));
        for (int cp : HEARTS) people.add(new Emoji(new int[]{cp}));
        List<Emoji> things = new ArrayList<>();
        for (int cp : THINGS) things.add(cp < 0x10000 ? new Emoji(new int[]{cp, 0xFE0F}) : new Emoji(new int[]{cp}));
        return new EmojiCategory[]{category(people), category(things)};
    }

    private static EmojiCategory category(List<Emoji> list) {
        final Emoji[] emojis = list.toArray(new Emoji[0]);
        return () -> emojis;
    }
}
