/*
 * Shows the coin balance passed in as "weibi". It reuses the balance layout, whose button is
 * relabeled here and opens the recharge sheet.
 */
package com.peldazo.diaoyu.activity;

import android.widget.Button;
import android.widget.TextView;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.fragment.RechargeBottomFragment;

/**
 * The coin balance ("weibi") and the recharge sheet (price choice and payment).
 */
public class RechargeActivity extends ToolBarColorActivity<BasePresenter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.screen_balance;
    }

    @Override
    protected String provideTitle() {
        return "充值";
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
        String weibi = getIntent().getStringExtra("weibi");
        ((TextView) findViewById(R.id.tv_balance)).setText(weibi == null ? "0" : weibi);
        Button bt = findViewById(R.id.bt_balance);
        bt.setText("充值");
        // Each tap creates a new sheet and shows it under the tag "recharge".
        bt.setOnClickListener(v -> RechargeBottomFragment.newInstance().show(getSupportFragmentManager(), "recharge"));
    }
}
