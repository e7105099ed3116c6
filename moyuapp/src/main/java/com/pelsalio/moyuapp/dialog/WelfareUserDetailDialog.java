/*
 * Shows a pop text from UserDetailExtraBean.PopBean with a confirm button that opens
 * TopUpMoneyActivity and closes the dialog, and a delete button that only closes it. setupViews
 * sets the text only when the bean and its text are both present.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.UserDetailExtraBean;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;

public class WelfareUserDetailDialog extends BaseDialog {
    @BindView(R.id.tv_text)
    TextView tvText;

    UserDetailExtraBean.PopBean popBean;

    public WelfareUserDetailDialog(@NonNull Context context, UserDetailExtraBean.PopBean popBean) {
        super(context);
        this.popBean = popBean;
    }

    @Override
    protected void setupViews() {
        if (popBean != null && !TextUtils.isEmpty(popBean.getText())) {
            tvText.setText(popBean.getText());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_welfare_user_detail;
    }

    @OnClick({R.id.iv_sure, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sure:
                // mContext comes from BaseDialog; the activity is started before this dialog is
                // dismissed.
                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                mContext.startActivity(intent);
                dismiss();
                break;
            case R.id.iv_del:
                dismiss();
                break;

        }
    }
}
