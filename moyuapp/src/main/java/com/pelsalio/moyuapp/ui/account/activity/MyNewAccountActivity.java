/*
 * Shows the user's coin total and links to the top-up, withdraw and money-detail screens. init
 * wires the four buttons once. onResume posts the account-info request again each time the screen
 * comes back to the front, so a balance changed on one of those screens shows on return. The reply
 * writes total_coin into tv_total_count unless the data is missing or the activity is closing.
 */
package com.pelsalio.moyuapp.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.me.activity.MoneyDetailActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.me.activity.WithDrawCashActivity;

/** My account: the coin balance, with top-up, withdraw and the money detail. */
public class MyNewAccountActivity extends BaseActivity {

    /**
     * Opens this screen from anywhere. It starts from the top activity when there is one,
     * otherwise from the application context. That context needs FLAG_ACTIVITY_NEW_TASK, because a
     * non-activity context cannot start an activity inside an existing task.
     */
    public static void toActivity() {
        Activity top = ActivityUtils.getTopActivity();
        Context c = top != null ? top : MyApplication.getInstance();
        Intent intent = new Intent(c, MyNewAccountActivity.class);
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_my_new_account; }

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_to_pay).setOnClickListener(v -> startActivity(new Intent(this, TopUpMoneyActivity.class)));
        findViewById(R.id.tv_withdraw).setOnClickListener(v -> startActivity(new Intent(this, WithDrawCashActivity.class)));
        findViewById(R.id.tv_detail).setOnClickListener(v -> startActivity(new Intent(this, MoneyDetailActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tagged with the activity so requests can be matched to this screen; each resume sends a
        // fresh request.
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.MY_ACCOUNT_INFO).tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        CoinBean bean = response.body().data;
                        // The reply is asynchronous, so the view update is skipped when no data
                        // came back or the activity has already started finishing or been
                        // destroyed.
                        if (bean == null || isFinishing() || isDestroyed()) return;
                        ((TextView) findViewById(R.id.tv_total_count)).setText(bean.getTotal_coin());
                    }
                });
    }
}
