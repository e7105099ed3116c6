/*
 * Fetches one order by id for the current member and passes the decoded OrderInfoBean to the
 * view's model, showing the view's loading state for as long as the request lasts.
 */
package com.peldazo.diaoyu.presenter;

import android.content.Context;
import android.view.View;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.OrderInfoBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.view.base.EntityView;

import java.util.HashMap;

/**
 * Loads one of the member's orders.
 */
public class OrderInfoPresenter extends BasePresenter<EntityView<OrderInfoBean>> {

    public OrderInfoPresenter(Context context) {
    }

    public void orderInfo(View loadingView, String orderId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("orderId", orderId);
        HashMap<String, Object> request = new HashMap<>();
        request.put("parameter", GeneralUtil.encryptParams(param));
        // showLoading runs on the caller's thread before the request is queued; both callbacks
        // call hideLoading, so the indicator is cleared on success and on any failure, including a
        // non-200 code.
        view.showLoading();
        HttpUtils.orderInfo(new SubscriberRes<OrderInfoBean>(loadingView) {
            @Override
            public void onSuccess(OrderInfoBean data) {
                view.hideLoading();
                view.model(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        }, request);
    }
}
