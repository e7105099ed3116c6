/*
 * Shows a fixed-height guide dialog whose action button opens IdentityCardActivity and then closes
 * the dialog, while the delete icon only closes it.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.identity.IdentityCardActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;

public class ChatGuideRealDialog extends BaseDialog {
    public ChatGuideRealDialog(@NonNull Context context) {
        // Uses the same size arguments as the other chat guide dialogs: 0 and 306 dp converted to
        // pixels.
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 306));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_guide_real;
    }

    @OnClick({R.id.iv_del, R.id.tv_to_identity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_to_identity:
                if (!ClickUtils.isFastClick())
                    return;
                // 去真人认证
                Intent intent = new Intent(activity, IdentityCardActivity.class);
                activity.startActivity(intent);
                // The dialog is dismissed only after startActivity has been called.
                dismiss();
                break;
        }
    }
}
