/*
 * Offers a cancel button and a pay button. Tapping pay opens a PayDialog on the top activity with
 * argument 5, reuses that dialog on later taps unless it is already showing, and then closes this
 * dialog.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class AccostNoteDialog extends BaseDialog {

    /**
     * Created on the first pay tap and kept for reuse afterwards.
     */
    private PayDialog payDialog;

    public AccostNoteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accost_note;
    }

    @Override
    protected void bindData() {

    }

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @OnClick({ R.id.tv_cancel, R.id.tv_to_pay })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_to_pay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (payDialog == null) {
                    // Built on the top activity from ActivityUtils rather than on this dialog's
                    // context.
                    payDialog = new PayDialog(ActivityUtils.getTopActivity(), 5);
                    payDialog.show();
                } else if (!payDialog.isShowing()) {
                    payDialog.show();
                }
                // Closes this dialog even when the pay dialog was already showing.
                dismiss();
                break;
        }
    }

}
