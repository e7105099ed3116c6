/*
 * Builds its content from a view binding, pins the window to the bottom and sets the field to
 * single-line text with a send key. Showing the dialog focuses the field and asks for the soft
 * keyboard. dismiss is overridden, so the keyboard is hidden whenever the dialog closes, including
 * after a send.
 */
package com.soldatec.penglive.live.im;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.soldatec.penglive.databinding.DialogInputTextBinding;

/**
 * Bottom input bar of the room chat. The keyboard's send key hands the trimmed text to the listener and closes the
 * bar; a tap outside the bar closes it.
 */
public class TCInputTextMsgDialog extends Dialog {
    public interface OnTextSendListener {
        void onTextSend(String text);
    }

    private final DialogInputTextBinding vBind;
    private OnTextSendListener mListener;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        vBind = DialogInputTextBinding.inflate(getLayoutInflater());
        setContentView(vBind.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        vBind.etInputMessage.setInputType(InputType.TYPE_CLASS_TEXT);
        vBind.etInputMessage.setImeOptions(EditorInfo.IME_ACTION_SEND);
        vBind.etInputMessage.setOnEditorActionListener((v, actionId, event) -> {
            // Some keyboards report Enter as a key event rather than the send action. Only the
            // key-down is taken, so one press sends once.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                send();
                return true;
            }
            return false;
        });
        // The bar consumes its own taps, so only a tap on the outside view dismisses the dialog.
        vBind.llInputView.setClickable(true);
        vBind.rlOutsideView.setOnClickListener(v -> dismiss());
        // The keyboard can only be requested once the window is shown, which is why this runs in
        // the show listener.
        setOnShowListener(d -> {
            vBind.etInputMessage.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(vBind.etInputMessage, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        mListener = listener;
    }

    private void send() {
        String text = vBind.etInputMessage.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and leaves the dialog open.
        if (text.isEmpty()) return;
        if (mListener != null) mListener.onTextSend(text);
        // The listener already has the text, so clearing here only makes the next opening start
        // empty.
        vBind.etInputMessage.setText("");
        dismiss();
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, which is gone once super.dismiss removes the window.
        imm.hideSoftInputFromWindow(vBind.etInputMessage.getWindowToken(), 0);
        super.dismiss();
    }
}
