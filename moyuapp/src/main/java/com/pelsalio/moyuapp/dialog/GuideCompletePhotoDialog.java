/*
 * Prompts the user to add photos. The back icon dismisses, and the photo button opens
 * UserEditInfoActivity before dismissing. Both paths go through the overridden dismiss, which
 * notifies an optional DismissListener afterwards.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.listener.DismissListener;
import com.pelsalio.moyuapp.ui.home.UserEditInfoActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;

/**
 * 提示完善照片
 */
public class GuideCompletePhotoDialog extends BaseDialog {
    /**
     * Optional; may be null, in which case dismiss just closes the dialog.
     */
    private DismissListener closeListener;

    public GuideCompletePhotoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void dismiss() {
        // The listener fires after super.dismiss(), so the dialog has already been asked to close
        // when onDismiss runs.
        super.dismiss();
        if (closeListener != null)
            closeListener.onDismiss();
    }

    public DismissListener getCloseListener() {
        return closeListener;
    }

    @OnClick({R.id.iv_back, R.id.tv_to_photo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_to_photo:
                // A false result from isFastClick() ignores the tap entirely, leaving the dialog
                // open and no activity started.
                if (!ClickUtils.isFastClick())
                    return;
                UserEditInfoActivity.toActivity(context);
                dismiss();
                break;
        }
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_complete_photo;
    }

}
