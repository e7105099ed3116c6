/*
 * Shows the member's own store and links to its profile, goods and balance screens. onResume asks
 * for the store info each time the screen comes to the front and keeps the answer in mInfo. The
 * goods and balance buttons read mInfo, so they do nothing until an answer has arrived.
 */
package com.peldazo.diaoyu.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.bean.StoreInfoBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;

import java.util.HashMap;

/**
 * The member's own store: its picture and name, and the way to its profile, goods and balance.
 */
public class MyShopActivity extends ToolBarColorActivity<BasePresenter> {
    /**
     * Latest store info: null until the first successful storeInfo answer, then replaced on each
     * resume.
     */
    private StoreInfoBean mInfo;

    @Override
    protected int provideContentViewId() {
        return R.layout.screen_my_shop;
    }

    @Override
    protected String provideTitle() {
        return "我的店铺";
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
        findViewById(R.id.tv_shop_info).setOnClickListener(v -> startActivity(ShopInfoActivity.class));
        findViewById(R.id.tv_shop_goods).setOnClickListener(v -> {
            // Only an all-digit storeId is passed on, because the goods screen takes it as an int.
            // "12" becomes 12, while null, "" or "s12" make the tap do nothing.
            if (mInfo == null || mInfo.storeId == null || !mInfo.storeId.matches("\\d+")) return;
            Bundle bundle = new Bundle();
            bundle.putInt("storeId", Integer.parseInt(mInfo.storeId));
            startActivity(GoodShopActivity.class, bundle);
        });
        findViewById(R.id.tv_shop_balance).setOnClickListener(v -> {
            if (mInfo == null) return;
            Bundle bundle = new Bundle();
            // The whole bean goes along, so the balance screen sees the same data shown here.
            bundle.putSerializable("info", mInfo);
            startActivity(BalanceActivity.class, bundle);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume rather than once at setup, so the picture and name are current
        // whenever the screen returns to the front.
        HashMap<String, Object> request = new HashMap<>();
        request.put("parameter", GeneralUtil.encryptParams(ScreenApi.me()));
        HttpUtils.storeInfo(new SubscriberRes<StoreInfoBean>(rootView) {
            @Override
            public void onSuccess(StoreInfoBean data) {
                // A null answer, or a screen that is closing, leaves the views and mInfo
                // untouched.
                if (data == null || isFinishing()) return;
                mInfo = data;
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(data.store_img), (ImageView) findViewById(R.id.iv_shop_image), 2);
                ((TextView) findViewById(R.id.tv_shop_name)).setText(data.store_name);
            }
        }, request);
    }
}
