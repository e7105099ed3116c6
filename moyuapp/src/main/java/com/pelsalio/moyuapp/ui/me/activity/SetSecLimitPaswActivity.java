/*
 * First step of setting the four-digit youth-mode password: it collects the code and passes it to
 * SetSecLimitPaswNActivity under "upPassword" for confirmation. Completing the input hides the
 * keyboard and moves on. The start button moves on only once a code has been entered. The activity
 * registers itself with ActivityUtil, whose removeAll the confirm step calls on success.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.utils.ActivityUtil;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.VerCodeInputView;

/**
 * Describe:青少年模式4位密码输入界面
 */
public class SetSecLimitPaswActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.viv_code)
    VerCodeInputView viv_code;
    /**
     * Stays empty until the input completes, so the start button can tell whether a code exists.
     */
    private String currentPassword = "";

    private void toNext() {
        Bundle bundle = new Bundle();
        // The key must match the one SetSecLimitPaswNActivity reads.
        bundle.putString("upPassword", currentPassword);
        ActivityUtils.startActivity(bundle, SetSecLimitPaswNActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pas_security_limit_layout;
    }

    @Override
    protected void init() {
        // Registered so that ActivityUtil.removeAll in the confirm step includes this screen.
        ActivityUtil.addActivity(this);
        AppUtil.showSoftInput(this);
        viv_code.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() { // 监听输入完成
            @Override
            public void onComplete(String text) {
                AppUtil.hideSoftInput(mContext);
                currentPassword = text;
                toNext();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.stvstartlimit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stvstartlimit:
                // Stops the user from moving on before any code was entered.
                if (TextUtils.isEmpty(currentPassword)) {
                    ToastUtil.showToast("请先输入四位数字密码");
                } else {
                    toNext();
                }
                break;
        }
    }
}
