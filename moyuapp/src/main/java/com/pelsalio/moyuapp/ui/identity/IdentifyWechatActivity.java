/*
 * Lets the user type a WeChat id and posts it to the identity endpoint. Success shows a toast and
 * closes the page. A failure leaves the page open, with only JsonCallback's default handling.
 */
package com.pelsalio.moyuapp.ui.identity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.ToastUtil;

/** WeChat verification: the user enters their WeChat id and submits it for review. */
public class IdentifyWechatActivity extends BaseActivity {
    public static final String IDENTITY_WECHAT = ApiUrls.HOST + "/identity/wechat";

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, IdentifyWechatActivity.class));
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_identify_wechat; }

    @Override
    protected void init() {
        EditText et = findViewById(R.id.et_wechat);
        // The input is trimmed first, so an id made only of spaces counts as empty and sends no
        // request.
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String wechat = et.getText().toString().trim();
            if (TextUtils.isEmpty(wechat)) {
                ToastUtil.showToast("请输入微信号");
                return;
            }
            // Tagged with the activity so the request can be cancelled by that tag.
            OkGo.<LzyResponse<CommonBean>>post(IDENTITY_WECHAT).params("wechat", wechat).tag(this)
                    .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                            ToastUtil.showToast("已提交，等待审核");
                            // The page closes only after success, so a failed submit keeps the
                            // typed id on screen for another try.
                            finish();
                        }
                    });
        });
    }
}
