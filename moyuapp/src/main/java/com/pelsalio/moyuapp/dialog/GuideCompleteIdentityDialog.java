/*
 * Guide dialog that sends the user to IdentityCardActivity. BaseDialog receives 0 and 306dp
 * converted to pixels. Both the back and the continue buttons end in dismiss(), which then
 * notifies an optional DismissListener.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.listener.DismissListener;
import com.pelsalio.moyuapp.ui.identity.IdentityCardActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;

/**
 * 引导完善身份证
 */
public class GuideCompleteIdentityDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_complete_identity;
    }

    /**
     * Optional: when it is null, nothing is told that the dialog closed.
     */
    private DismissListener closeListener;

    public GuideCompleteIdentityDialog(@NonNull Context context) {
        // 306dp is converted to pixels with the application instance, so the value does not depend
        // on the context passed in.
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 306));
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.iv_back, R.id.tv_to_identity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_to_identity:
                // The identity screen is requested before dismiss, so closeListener fires after
                // the activity has been started.
                if (!ClickUtils.isFastClick()) return;
                Intent intent = new Intent(mContext, IdentityCardActivity.class);
                mContext.startActivity(intent);
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss() for both buttons and for any other dismiss() call on this
        // dialog.
        if (closeListener != null) closeListener.onDismiss();
    }

    public DismissListener getCloseListener() {
        return closeListener;
    }

    /**
     * Can be set before or after show(); the listener held when dismiss runs is the one called.
     */
    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }
}
