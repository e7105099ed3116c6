/*
 * Reporting screen for one user. init reads the reported user's id, adds one radio button per
 * entry of REASONS and wires the back and submit buttons. submit turns the checked button's id
 * back into its reason text and posts it with the trimmed note. The screen closes when the server
 * answers with success.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.ToastUtil;

/** Reports the user given as "userId": a reason and an optional note go to user/report (report_user_id, reason, content). */
public class UserReportActivity extends BaseActivity {
    static final String USER_REPORT = ApiUrls.HOST + "/user/report";
    private static final String[] REASONS = {"色情低俗", "骚扰谩骂", "诈骗", "广告营销", "虚假资料", "其他"};
    private RadioGroup rgReason;
    private EditText etContent;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_report;
    }

    @Override
    protected void init() {
        // Falls back to 0 when the extra is missing, and that 0 is still sent as report_user_id.
        userId = getIntent().getIntExtra("userId", 0);
        rgReason = findViewById(R.id.rg_reason);
        etContent = findViewById(R.id.et_content);
        for (int i = 0; i < REASONS.length; i++) {
            RadioButton rb = new RadioButton(this);
            // Ids start at 1 because getCheckedRadioButtonId returns -1 when nothing is checked.
            // Id i+1 stands for REASONS[i]; for example, the third button gets id 3 and maps to
            // index 2.
            rb.setId(i + 1);
            rb.setText(REASONS[i]);
            rgReason.addView(rb);
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        int checked = rgReason.getCheckedRadioButtonId();
        // Catches the -1 for "nothing selected", so REASONS[checked - 1] below is never read at a
        // negative index.
        if (checked < 1) {
            ToastUtil.showToast("请选择举报原因");
            return;
        }
        // The content may be an empty string when the user types nothing; it is sent anyway.
        // tag(this) groups the request under this activity so it can be cancelled by that tag.
        OkGo.<LzyResponse<Object>>post(USER_REPORT).tag(this).params("report_user_id", userId)
                .params("reason", REASONS[checked - 1]).params("content", etContent.getText().toString().trim())
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        ToastUtil.showToast("举报成功，我们会尽快处理");
                        finish();
                    }
                });
    }
}
