/*
 * Text field whose content is read back with surrounding whitespace trimmed.
 */
package com.kd.current.custom.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of an invite or verification code.
 */
public class VerificationCodeView extends AppCompatEditText {

    public VerificationCodeView(Context context) {
        super(context);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getInputContent() {
        // Gives an empty string instead of null when there is no text, so callers can test isEmpty
        // directly.
        return getText() == null ? "" : getText().toString().trim();
    }
}
