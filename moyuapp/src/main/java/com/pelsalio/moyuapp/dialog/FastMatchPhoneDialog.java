/*
 * Prompt dialog that FastMatchNoteDialog opens for server code 100010. The title follows callType;
 * sure opens BindPhoneActivity and then dismisses, and cancel only dismisses.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class FastMatchPhoneDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    private int callType;

    public FastMatchPhoneDialog(@NonNull Context context, int callType) {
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

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // A tap for which ClickUtils.isFastClick returns false is ignored, so the bind
                // screen is not started and the dialog stays open.
                if (!ClickUtils.isFastClick()) return;
                openBindPhone();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Starts BindPhoneActivity from mContext before onClick dismisses the dialog.
     */
    private void openBindPhone() {
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fast_match_phone;
    }
}
