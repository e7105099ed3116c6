/*
 * Shows a fixed-height guide dialog whose action button opens SayHelloSettingActivity and then
 * closes the dialog, while the delete icon only closes it.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.activity.SayHelloSettingActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;

public class ChatGuideAccostDialog extends BaseDialog {
    public ChatGuideAccostDialog(@NonNull Context context) {
        // Passes 0 and the pixel value of 306 dp, converted with the application context, to
        // BaseDialog's constructor.
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 306));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_guide_setting_accost;
    }

    @OnClick({R.id.iv_del, R.id.tv_to_identity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_to_identity:
                // Repeated taps are dropped: the activity is started only when isFastClick()
                // returns true.
                if (!ClickUtils.isFastClick())
                    return;
                // 去打招呼设置
                ActivityUtils.startActivity(SayHelloSettingActivity.class);
                dismiss();
                break;
        }
    }
}
