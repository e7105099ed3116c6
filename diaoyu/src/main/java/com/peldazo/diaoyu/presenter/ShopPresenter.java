/*
 * Loads the member's stores page by page for a list screen, using the member id held by BaseApp's
 * model. A reply goes to ListPresenter's deliver with the requested size and request type. An
 * error goes through the base subscriber's handling and then to failed.
 */
package com.peldazo.diaoyu.presenter;

import android.view.View;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.ListPresenter;
import com.peldazo.diaoyu.bean.ShopBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.view.base.ArrayView;

import java.util.HashMap;
import java.util.List;

/**
 * Pages of the stores.
 */
public class ShopPresenter extends ListPresenter<ArrayView<ShopBean.Shop>> {

    @Override
    public void getList(View loadingView, int page, int size, int requestType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("page", page);
        param.put("size", size);
        HashMap<String, Object> request = new HashMap<>();
        request.put("parameter", GeneralUtil.encryptParams(param));
        HttpUtils.storeList(new SubscriberRes<List<ShopBean.Shop>>(loadingView) {
            @Override
            public void onSuccess(List<ShopBean.Shop> data) {
                deliver(data, size, requestType);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so SubscriberRes still handles the error before
                // failed(size) is called with the page size that was asked for.
                super.onError(e);
                failed(size);
            }
        }, request);
    }
}
