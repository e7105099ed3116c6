/*
 * Backs the store withdrawal screen. storeInfo loads the member's store into the view's model. my
 * loads the member's profile through an inner MyPresenter, whose model result arrives here as my.
 * withdraw sends the payout and passes the server's reply to success. The inner presenter's other
 * results are dropped.
 */
package com.peldazo.diaoyu.presenter;

import android.view.View;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.StoreInfoBean;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.view.ChangeView;
import com.peldazo.diaoyu.view.StoreInfosView;

import java.util.HashMap;
import java.util.List;

/**
 * Store withdrawal: the store (-> model), own profile through MyPresenter (-> my) and the
 * withdrawal request (expend_type 2 WeChat, 1 Alipay; -> success).
 */
public class StoreInfosPresenter extends BasePresenter<StoreInfosView<StoreInfoBean>> {
    private final MyPresenter myPresenter = new MyPresenter(BaseApp.getContext());

    public StoreInfosPresenter() {
        myPresenter.attachView(new ChangeView<MyBean>() {
            @Override public void model(MyBean data) { view.my(data); }
            @Override public void success(MyBean data) { }
            @Override public void version(TokenBean bean) { }
            @Override public void focus(List<String> data) { }
            // Only the inner dialog callbacks drive this view's loading indicator; the inner
            // showLoading and hideLoading do nothing.
            @Override public void showDyDialog() { view.showLoading(); }
            @Override public void hideDyDialog() { view.hideLoading(); }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        });
    }

    /**
     * Adds the member id from BaseApp's model to the given map, changing the caller's map, then
     * wraps it as a JSON string under "parameter". For withdraw the map ends with four keys:
     * storeId, expend_type, amount and memberId.
     */
    private static HashMap<String, Object> request(HashMap<String, Object> param) {
        param.put("memberId", BaseApp.getModel().getIds());
        HashMap<String, Object> request = new HashMap<>();
        request.put("parameter", GeneralUtil.encryptParams(param));
        return request;
    }

    public void storeInfo(View loadingView) {
        HttpUtils.storeInfo(new SubscriberRes<StoreInfoBean>(loadingView) {
            @Override
            public void onSuccess(StoreInfoBean data) {
                // A null store is not passed to the view.
                if (data != null) view.model(data);
            }
        }, request(new HashMap<>()));
    }

    public void my(View loadingView) {
        myPresenter.my(loadingView);
    }

    public void withdraw(View loadingView, int storeId, int expendType, String amount) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("storeId", storeId);
        param.put("expend_type", expendType);
        // The amount is sent as the caller's string, not parsed into a number here.
        param.put("amount", amount);
        HttpUtils.storeWithdraw(new SubscriberRes<List<String>>(loadingView) {
            @Override
            public void onSuccess(List<String> data) {
                view.success(data);
            }
        }, request(param));
    }
}
