/*
 * Code-built dialog with a text field and a send button; a tap trims the text, rejects empty input
 * with a toast, and otherwise hands it to the listener and closes.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/** Asks for the greeting to send to the chosen users; an empty text is refused. */
public class SendHelloDialog extends Dialog {
    public interface OnSendClickListener {
        void onClickSend(String content);
    }

    private OnSendClickListener listener;

    public SendHelloDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        final EditText input = new EditText(context);
        input.setHint("说点什么打个招呼吧");
        // Prefilled so a user can send without typing; the hint only shows once the field is
        // cleared.
        input.setText("你好呀，很高兴认识你~");
        Button send = new Button(context);
        send.setText("发送");
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(send);
        setContentView(root);
        send.setOnClickListener(v -> {
            // Trimming means input of only spaces counts as empty, e.g. "  " becomes "" and
            // triggers the toast without closing.
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // The listener is read at tap time, so it can be set after construction; without one
            // the dialog still closes.
            if (listener != null) listener.onClickSend(text);
            dismiss();
        });
    }

    public void setOnItemClickLis(OnSendClickListener listener) {
        this.listener = listener;
    }
}
