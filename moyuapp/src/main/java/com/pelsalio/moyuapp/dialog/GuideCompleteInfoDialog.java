/*
 * Prompts the user to complete their profile, showing the text from the profile bean passed in.
 * The close icon only dismisses the dialog. The bind button opens UserEditInfoActivity and then
 * dismisses, unless ClickUtils rejects the tap.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.UserDetailExtraBean;
import com.pelsalio.moyuapp.ui.home.UserEditInfoActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;

/**
 * 提示完善个人信息资料
 */
public class GuideCompleteInfoDialog extends BaseDialog {
    private UserDetailExtraBean.ProfileBean profile;

    @BindView(R.id.tv_content)
    TextView tvContent;


    public GuideCompleteInfoDialog(@NonNull Context context, UserDetailExtraBean.ProfileBean profile) {
        // Converts 270 dp to pixels using the application instance's display density and hands it
        // to BaseDialog with 0.
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270));
        this.profile = profile;
    }

    @Override
    protected void initData() {
        // A null profile leaves tv_content showing whatever text the layout gives it.
        if (profile == null)
            return;
        tvContent.setText(profile.getText());
    }

    @OnClick({R.id.iv_del, R.id.tv_tobind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_tobind:
                // When isFastClick() returns false the tap is dropped: no screen opens and the
                // dialog stays up.
                if (!ClickUtils.isFastClick())
                    return;
                UserEditInfoActivity.toActivity(context);
                // Dismisses only after startActivity has been called, so the edit screen is
                // already on its way when the prompt closes.
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_complete_info;
    }
}
