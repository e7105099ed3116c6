/*
 * Fast-match dialog with a single sure button that only dismisses it, titled by callType like the
 * other fast-match dialogs. FastMatchNoteDialog opens it when the call request fails with server
 * code 400016.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class FastMatchLevelDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sure)
    TextView mtvSure;

    private int callType;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fast_match_level;
    }

    public FastMatchLevelDialog(@NonNull Context context, int callType) {
        super(context);
        this.callType=callType;
    }

    @Override
    protected void initViews() {
        if (callType == 0) {
            mTvTitle.setText("语音速配");
        } else {
            mTvTitle.setText("视频速配");
        }
    }

    /**
     * Only tv_sure gets a handler, so this dialog offers no cancel button; the dismiss is guarded
     * by ClickUtils.isFastClick.
     */
    @OnClick({ R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (!ClickUtils.isFastClick()) return;
                dismiss();
                break;
        }
    }

}
