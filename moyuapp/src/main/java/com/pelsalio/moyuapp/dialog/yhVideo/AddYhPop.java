/*
 * A centred XPopup that shows a message with cancel and confirm buttons. The message comes from
 * the constructor or from setMsg and is always read through message(), so a subclass can change
 * what is shown. The buttons report to an optional ItemClickListener. Cancel leaves closing to the
 * listener when one is set, while confirm dismisses after notifying in every case.
 */
package com.pelsalio.moyuapp.dialog.yhVideo;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;

/** Shown when joining the discount-video ranking failed: the server's message with cancel / confirm. */
public class AddYhPop extends CenterPopupView {
    public interface ItemClickListener {
        void onCancel();

        void onSure();
    }

    /**
     * Read by onCreate and setMsg through message(), never directly.
     */
    private String msg;
    private ItemClickListener listener;

    public AddYhPop(@NonNull Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_moy_yh_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_moy_pop_msg)).setText(message());
        findViewById(R.id.tv_moy_pop_cancel).setOnClickListener(v -> {
            // When a listener is set, cancel does not dismiss the pop; the listener must do that
            // itself.
            if (listener != null) listener.onCancel(); else dismiss();
        });
        findViewById(R.id.tv_moy_pop_sure).setOnClickListener(v -> {
            if (listener != null) listener.onSure();
            dismiss();
        });
    }

    protected String message() {
        return msg;
    }

    /** A pop that is shown again shows this message, also once it has been created. */
    public void setMsg(String msg) {
        this.msg = msg;
        // findViewById gives null before onCreate has inflated the layout. In that case the new
        // message is applied when the pop is created.
        TextView view = findViewById(R.id.tv_moy_pop_msg);
        if (view != null) view.setText(message());
    }

    public void setOnItemClickLis(ItemClickListener l) {
        listener = l;
    }
}
