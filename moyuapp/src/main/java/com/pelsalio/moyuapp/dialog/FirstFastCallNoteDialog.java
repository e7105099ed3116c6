/*
 * One-time note dialog about inviting a call. The title comes from CallManager's call type, read
 * once in the constructor. show() lets the dialog appear only while the SpUtils flag
 * show_first_fast_call_dialog is still false.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.orhanobut.logger.Logger;

public class FirstFastCallNoteDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private int callType;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fast_first_call_note;
    }

    public FirstFastCallNoteDialog(@NonNull Context context) {
        super(context);
        // Captured at construction, so a later change in CallManager does not change this dialog's
        // title.
        callType = CallManager.getInstance().getCallType();
    }

    @Override
    protected void initViews() {
        if(callType == 0){
            tvTitle.setText("邀请语音通话");
        } else {
            tvTitle.setText("邀请视频通话");
        }
    }

    /**
     * Adds nothing to BaseDialog's dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        dismiss();
    }

    @Override
    public void show() {
        // Shown only the first time
        boolean hasShow = SpUtils.getBoolean("show_first_fast_call_dialog", false);
        // Once the flag is true, show() returns without displaying anything, for this instance and
        // every later one.
        if (hasShow) {
            Logger.d("  aBoolean = " + hasShow);
            return;
        }
        // The flag is written before super.show(), so the first show() call marks the dialog as
        // seen even if the user closes it at once.
        SpUtils.put("show_first_fast_call_dialog", true);
        super.show();
    }
}
