package com.kd.current.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with plain-string access to its text.
 */
public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextEx() {
        return getText() == null ? "" : getText().toString();
    }

    /** Sets the text (null clears it) and puts the cursor at its end. */
    public void setTextEx(String text) {
        setText(text);
        setSelection(length());
    }
}
