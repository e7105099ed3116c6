/*
 * Shows the store balance from the "info" extra and a button that opens the withdrawal screen. It
 * has no presenter and no toolbar button.
 */
package com.peldazo.diaoyu.activity;

import android.widget.Button;
import android.widget.TextView;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.bean.StoreInfoBean;

/**
 * The store's balance ("info") and the way to withdraw it.
 */
public class BalanceActivity extends ToolBarColorActivity<BasePresenter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.screen_balance;
    }

    @Override
    protected String provideTitle() {
        return "店铺余额";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The extra may be absent; the next line shows "0" both then and when wallet is null.
        StoreInfoBean info = (StoreInfoBean) getIntent().getSerializableExtra("info");
        ((TextView) findViewById(R.id.tv_balance)).setText(info == null || info.wallet == null ? "0" : info.wallet);
        Button bt = findViewById(R.id.bt_balance);
        bt.setText("提现");
        bt.setOnClickListener(v -> startActivity(ShopWithdrawActivity.class));
    }
}
