/*
 * Reads a password from the edit field, rejects any that is not four characters after trimming,
 * and posts it to the close endpoint. On success it shows a toast, broadcasts the close event on
 * the default EventBus and finishes the activity. init must run before close, because close reads
 * etPassword.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/** Turns youth mode off with its 4-digit password; success closes the lock (CLOSE_KQQSNMS_EVENT). */
public class CloseQsnActivity extends BaseActivity {
    /** young_close(password) → {} ; a wrong password answers an error. */
    static final String YOUNG_CLOSE = ApiUrls.HOST + "/user/young_close";
    private EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_qsn;
    }

    @Override
    protected void init() {
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_sure).setOnClickListener(v -> close());
    }

    private void close() {
        // Trimming means " 1234 " passes as "1234", while "123" or "12345" stop here; only length
        // is checked, not digits.
        String pwd = etPassword.getText().toString().trim();
        if (pwd.length() != 4) {
            ToastUtil.showToast("请输入4位密码");
            return;
        }
        // Tagging the request with this activity lets it be cancelled through OkGo by that tag;
        // only the success path is handled here.
        OkGo.<LzyResponse<Object>>post(YOUNG_CLOSE).tag(this).params("password", pwd)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        ToastUtil.showToast("青少年模式已关闭");
                        // The event is posted before finish, so subscribers learn of the change
                        // even though this screen closes.
                        EventBus.getDefault().post(new MessageEventBus("CLOSE_KQQSNMS_EVENT", null));
                        finish();
                    }
                });
    }
}
