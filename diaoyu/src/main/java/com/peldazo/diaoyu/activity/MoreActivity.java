/*
 * Menu screen that links to profile editing, wallet, store list, promotion packages and settings;
 * only the profile entry needs data, and it takes that data from the launching intent.
 */
package com.peldazo.diaoyu.activity;

import android.os.Bundle;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;

/**
 * More for the member ("myBean"): profile edit, wallet, stores, promotion and settings.
 */
public class MoreActivity extends ToolBarColorActivity<BasePresenter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.screen_more;
    }

    @Override
    protected String provideTitle() {
        return "更多";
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
        // Read once at setup. The same extras go whole to the profile editor, so anything the
        // caller put in besides "myBean" travels along.
        Bundle extras = getIntent().getExtras();
        findViewById(R.id.tv_more_info).setOnClickListener(v -> {
            // Without a "myBean" entry the tap is ignored rather than opening the editor with
            // nothing to edit.
            if (extras != null && extras.getSerializable("myBean") != null) startActivity(EditInfoActivity.class, extras);
        });
        findViewById(R.id.tv_more_wallet).setOnClickListener(v -> startActivity(WalletActivity.class));
        findViewById(R.id.tv_more_shop).setOnClickListener(v -> startActivity(ShopListActivity.class));
        findViewById(R.id.tv_more_tui).setOnClickListener(v -> startActivity(PayShopActivity.class));
        findViewById(R.id.tv_more_setting).setOnClickListener(v -> startActivity(SettingActivity.class));
    }
}
