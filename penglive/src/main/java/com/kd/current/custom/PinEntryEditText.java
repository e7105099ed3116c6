/*
 * Edit field that calls a listener with its whole text whenever an edit leaves it at exactly the
 * configured length. The length is read once, from the layout's android:maxLength attribute, when
 * the view is created. A later change to the length filter is not seen here.
 */
package com.kd.current.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code input that reports the code once android:maxLength characters (6 by default) are typed.
 */
public class PinEntryEditText extends AppCompatEditText {

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    private final int maxLength;
    private OnPinEnteredListener listener;

    public PinEntryEditText(Context context) {
        this(context, null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A view created in code, or one whose layout lacks the attribute, uses 6.
        maxLength = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that ends at this length, not only the first one. Deleting a
                // character and typing it again reports again, and a text longer than maxLength
                // never reports.
                if (listener != null && s.length() == maxLength) listener.onPinEntered(s);
            }
        });
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        // Null stops the reports.
        this.listener = listener;
    }
}
