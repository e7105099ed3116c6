/*
 * Collects a phone number, asks the server to send a verification code to it, then hands off to
 * LoginInputCodeActivity. init sets the optional title from the launching intent and wires the
 * get-code button, the back button and the keyboard listener. The get-code button rejects blank
 * input before getCode posts the request. On success the screen passes the sent number along and
 * finishes, so Back from the code screen does not return here.
 */
package com.pelsalio.moyuapp.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.SharedsOtherInfo;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.KeyboardLayout;

/**
 * 绑定或更换手机号
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    /**
     * Reads the trimmed number once and captures it for the callback; no check happens here, so
     * callers must reject blank input first.
     */
    private void getCode() {
        final String phone = edt_phone.getText().toString().trim();
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.SEND_PHONE_CODE).tag(this)
                .params("phone", phone)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        Intent intent = new Intent(mContext, LoginInputCodeActivity.class);
                        // Pass the number the code was sent to, not the field's current text,
                        // so edits made during the request do not change it.
                        intent.putExtra("phone", phone);
                        intent.putExtra("from", 1);
                        startActivity(intent);
                        // Finishing removes this screen once the code is sent; on error nothing
                        // here closes it, so the user can try again.
                        finish();
                    }
                });
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // The title is applied only when the extra exists; otherwise tvTitle keeps the text it
        // already has.
        if (null != intent && intent.hasExtra("title")) {
            if (tvTitle != null) {
                String title = intent.getStringExtra("title");
                tvTitle.setText("" + title);
            }
        }
        tv_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness after trimming is checked: "   " is rejected, while any other
                // text is sent as is.
                if (edt_phone.getText().toString().trim().length() == 0) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                getCode();
            }
        });
        keyboard_layout.setKeyboardListener(new KeyboardLayout.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                // Stores the measured height only when it is non-zero and differs from the saved
                // value, so a zero height is never saved.
                if (keyboardHeight != 0 && keyboardHeight != SharedsOtherInfo.getInstance().getKeyboardHeight()) {
                    SharedsOtherInfo.getInstance().setKeyboardHeight(keyboardHeight);
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
