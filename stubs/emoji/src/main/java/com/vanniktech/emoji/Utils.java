// Stand-in for vanniktech Emoji: Utils (input of an emoji into a text field).
package com.vanniktech.emoji;

import android.widget.EditText;

import com.vanniktech.emoji.emoji.Emoji;

public final class Utils {
    private Utils() {
    }

    /** Puts the emoji in place of the selection, or at the end when the field has no cursor. */
    public static void input(EditText editText, Emoji emoji) {
        if (editText == null || emoji == null) return;
        int start = editText.getSelectionStart(), end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emoji.getUnicode());
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.getUnicode());
        }
    }
}
