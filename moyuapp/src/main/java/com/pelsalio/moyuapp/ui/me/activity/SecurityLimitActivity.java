package com.pelsalio.moyuapp.ui.me.activity;

import android.content.Intent;
import android.view.View;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;

/** Youth mode explained; "open" goes on to choosing its password. Taps arrive through SecurityLimitActivity_ViewBinding. */
public class SecurityLimitActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_limit_intro;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.stvstartlimit) {
            startActivity(new Intent(this, SetSecLimitPaswActivity.class));
        }
        finish();
    }
}
