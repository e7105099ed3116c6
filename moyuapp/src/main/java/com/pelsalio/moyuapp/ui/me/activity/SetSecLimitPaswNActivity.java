/*
 * Confirmation step of the youth-mode password: it takes the first entry as "upPassword", asks for
 * the code again and, only when both match, posts it to the youth-password endpoint. On success it
 * calls ActivityUtil.removeAll, posts a MessageEventBus event carrying the server's returned data
 * and finishes. Both completing the input and pressing the start button call savePas.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.me.YoungPasswordBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.ActivityUtil;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.VerCodeInputView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:青少年模式4位密码输入界面
 */
public class SetSecLimitPaswNActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.viv_code)
    VerCodeInputView viv_code;
    /**
     * Falls back to "" when the extra is absent.
     */
    private String upPassword = "";
    private String currentPassword = "";

    private void savePas() {
        // A mismatch stops before any request is sent; for example, "1234" then "1243" shows the
        // toast and sends nothing. Before any input currentPassword is "", so pressing start with
        // a non-empty upPassword also lands here.
        if (!upPassword.equals(currentPassword)){
            ToastUtil.showToast("两次密码不一致，请重新输入。");
            return;
        }
        OkGo.<LzyResponse<YoungPasswordBean>>post(ApiUrls.SET_YOUNG_PASSWORD)
                .params("password", currentPassword)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YoungPasswordBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YoungPasswordBean>> response) {
                        // Clears the activities registered with ActivityUtil first, then notifies
                        // subscribers with the saved data, then closes this screen.
                        ActivityUtil.removeAll();
                        // Subscribers recognise the event by this key string.
                        EventBus.getDefault().post(new MessageEventBus("KQQSNMS_EVENT", response.body().data));
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<YoungPasswordBean>> response) {
                        // Errors are left to JsonCallback's default handling.
                        super.onError(response);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pas_n_security_limit_layout;
    }

    @Override
    protected void init() {
        // Reads the first entry before registering this screen; getExtras is called directly, so
        // the screen expects to be started with extras.
        upPassword = getIntent().getExtras().getString("upPassword","");
        ActivityUtil.addActivity(this);
        AppUtil.showSoftInput(this);
        viv_code.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() { // 监听输入完成
            @Override
            public void onComplete(String text) {
                AppUtil.hideSoftInput(mContext);
                currentPassword = text;
                savePas();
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
                savePas();
                break;
        }
    }
}
