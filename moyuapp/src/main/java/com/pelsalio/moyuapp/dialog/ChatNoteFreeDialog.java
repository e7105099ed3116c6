/*
 * Offers two actions behind a fast-click gate: one opens EveryRedPackActivity and leaves this
 * dialog showing, and the other replaces this dialog with a PayDialog.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.redPack.EveryRedPackActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;

/**
 * 充值或者领取金币
 */
public class ChatNoteFreeDialog extends BaseDialog {
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_get_coin)
    TextView mTvGetCoin;
    @BindView(R.id.tv_to_pay)
    TextView mTvToPay;
    /**
     * A separate Activity reference is kept because PayDialog is constructed from an Activity.
     */
    private Activity mActivity;

    public ChatNoteFreeDialog(@NonNull Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected void initView() {
    }

    /**
     * The PayDialog is shown before this dialog is dismissed, so the two briefly overlap rather
     * than leaving a gap with no dialog.
     */
    private void showPayDialog() {
        new PayDialog(mActivity, 2).show();
        dismiss();
    }

    @OnClick({R.id.tv_get_coin, R.id.tv_to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_coin:
                if (!ClickUtils.isFastClick())
                    return;
                // 领取金币
                EveryRedPackActivity.toActivity();
                // This dialog is not dismissed here, so it is still showing when the user returns
                // from the activity.
                break;
            case R.id.tv_to_pay:
                if (!ClickUtils.isFastClick())
                    return;
                // 充值
                showPayDialog();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_note_chat_free;
    }
}
