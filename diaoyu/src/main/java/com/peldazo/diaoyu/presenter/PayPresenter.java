/*
 * Handles two independent requests for the payment screen. about sends no parameters and reports
 * through view.success. upgrade encrypts the member, record and pay method into "parameter" and
 * reports through view.model, with showLoading and hideLoading around it.
 */
package com.peldazo.diaoyu.presenter;

import android.content.Context;
import android.view.View;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.AboutBean;
import com.peldazo.diaoyu.bean.PayBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.view.AboutView;

import java.util.HashMap;

/**
 * Promotion payment: the price (User/about, -> success) and the order for a record (-> model);
 * pay_method 1 Alipay, 2 WeChat.
 */
public class PayPresenter extends BasePresenter<AboutView<PayBean>> {

    public PayPresenter(Context context) {
    }

    public void about(View loadingView) {
        // The empty map becomes an empty form body, and this request neither shows nor hides the
        // view's loading state.
        HttpUtils.about(new SubscriberRes<AboutBean>(loadingView) {
            @Override
            public void onSuccess(AboutBean data) {
                // A missing "data" field decodes to null, and this check keeps success from being
                // called with it.
                if (data != null) view.success(data);
            }
        }, new HashMap<>());
    }

    public void upgrade(View loadingView, String recordId, int payMethod) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("recordId", recordId);
        // payMethod is not checked here; whatever int the caller passes is encrypted along with
        // the other fields.
        param.put("pay_method", payMethod);
        HashMap<String, Object> request = new HashMap<>();
        request.put("parameter", GeneralUtil.encryptParams(param));
        view.showLoading();
        HttpUtils.upgrade(new SubscriberRes<PayBean>(loadingView) {
            @Override
            public void onSuccess(PayBean data) {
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
