/*
 * Runs a two-step phone change. The toolbar button asks the presenter to send a code to the number
 * typed in the first field. submit stores that number and passes the code and number to the
 * presenter's validDate. The handler registered with the SMS SDK waits for the verification-code
 * result and, on success, binds the stored number through the presenter. model then updates the
 * cached phone and closes; verification only confirms that the code was sent.
 */
package com.peldazo.diaoyu.activity;

import android.text.InputType;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.bean.LoginBean;
import com.peldazo.diaoyu.presenter.BindPresenter;
import com.peldazo.diaoyu.view.base.EntitySmsView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * Changes the bound phone: a code is sent to the new number ("获取验证码"), and once SMSSDK accepts
 * the code the number is bound to the member.
 */
public class ChangePhoneActivity extends FormActivity<BindPresenter> implements EntitySmsView<LoginBean> {
    private String mTel;
    private final EventHandler mHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            if (event != SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) return;
            // The verdict is handled on the UI thread because it touches the presenter's view work
            // and shows toasts.
            runOnUiThread(() -> {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // mTel is the number from the last submit, not the field's current text, so
                    // editing the field after submitting does not change which number is bound.
                    presenter.bind(rootView, mTel, BaseApp.getModel().getIds());
                } else {
                    toast("验证码错误");
                }
            });
        }
    };

    @Override
    protected String provideTitle() {
        return "更换手机号";
    }

    @Override
    protected String provideButton() {
        return "获取验证码";
    }

    @Override
    public BindPresenter createPresenter() {
        return new BindPresenter(getContext());
    }

    @Override
    protected String[] hints() {
        return new String[]{"新手机号", "验证码"};
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        inputType(0, InputType.TYPE_CLASS_PHONE);
        inputType(1, InputType.TYPE_CLASS_NUMBER);
        findViewById(R.id.tv_edit).setOnClickListener(v -> presenter.validphone(fields.get(0).getText().toString().trim()));
        SMSSDK.registerEventHandler(mHandler);
    }

    @Override
    protected void submit(String[] v) {
        mTel = v[0];
        presenter.validDate(v[1], v[0]);
    }

    @Override
    public void verification() {
        toast("验证码已发送");
    }

    @Override
    public void model(LoginBean data) {
        BaseApp.getModel().setUserPhone(mTel);
        done("手机号已更换");
    }

    @Override
    protected void onDestroy() {
        // The SDK holds the registered handler, which refers to this activity, so it must be
        // removed here.
        SMSSDK.unregisterEventHandler(mHandler);
        super.onDestroy();
    }
}
