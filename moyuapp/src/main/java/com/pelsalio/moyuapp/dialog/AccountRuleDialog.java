/*
 * Shows a rule text in a dialog, passing BaseDialog a size of 270 dp converted to pixels, and
 * closes when the sure button is tapped.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.ScreenUtils;

public class AccountRuleDialog extends BaseDialog {

    private String rule;

    @BindView(R.id.tv_rule)
    TextView tvRule;

    public AccountRuleDialog(@NonNull Context context, String rule) {
        // Passes 0 and 270 dp, converted to pixels through the application instance, to the
        // BaseDialog constructor.
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270.0F));

        this.rule = rule;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_account_rule;
    }

    @Override
    protected void bindData() {

        // A null or empty rule leaves tvRule with its layout text.
        if(TextUtils.isEmpty(rule)) {
            return;
        }

        tvRule.setText(rule);
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }
}
