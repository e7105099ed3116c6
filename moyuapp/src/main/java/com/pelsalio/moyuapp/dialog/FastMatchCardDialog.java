/*
 * Confirmation dialog for a fast-match call. initViews picks the title from callType. The sure
 * button opens IdentityCardActivity and then closes the dialog; cancel only closes it.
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
import com.pelsalio.moyuapp.ui.identity.IdentityCardActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class FastMatchCardDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    /**
     * Only chooses the title: 0 gives the voice title and every other value gives the video title.
     */
    private int callType;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fast_match_card;
    }

    public FastMatchCardDialog(@NonNull Context context, int callType) {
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
                // When ClickUtils.isFastClick returns false, the tap is dropped and the dialog
                // stays open without starting an activity.
                if (!ClickUtils.isFastClick()) return;
                openIdentityCard();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Starts the activity from the dialog's mContext; onClick calls this before dismiss().
     */
    private void openIdentityCard() {
        Intent intent = new Intent(mContext, IdentityCardActivity.class);
        mContext.startActivity(intent);
    }
}
