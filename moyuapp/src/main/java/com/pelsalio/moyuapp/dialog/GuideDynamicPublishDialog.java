/*
 * Prompts the user to publish a post. The publish button starts PublishDynamicActivity and then
 * dismisses, while the delete icon only dismisses. Every dismissal runs through the overridden
 * dismiss, which then calls an optional DismissListener.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.listener.DismissListener;
import com.pelsalio.moyuapp.ui.dynamic.activity.PublishDynamicActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;

/**
 * 提示发布动态
 */
public class GuideDynamicPublishDialog extends BaseDialog {
    /**
     * Set by setCloseListener; when null, dismissing triggers no callback.
     */
    private DismissListener closeListener;

    public GuideDynamicPublishDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void dismiss() {
        // Closes first, then notifies, so callers see onDismiss only after the dialog is told to
        // go away.
        super.dismiss();
        if (closeListener != null)
            closeListener.onDismiss();
    }

    public DismissListener getCloseListener() {
        return closeListener;
    }

    @OnClick({R.id.iv_del, R.id.tv_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_publish:
                // When isFastClick() returns false nothing happens and the dialog remains visible.
                if (!ClickUtils.isFastClick())
                    return;
                // Uses the dialog's own context to start the publish screen, then dismisses, which
                // also fires closeListener.
                Intent intent = new Intent(context, PublishDynamicActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_dynamic_publish;
    }

}
