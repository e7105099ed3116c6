/*
 * Backs the store profile screen. storeInfo loads the member's store and gives its storeId to an
 * inner ChgStorePresenter before showing it. The setters stage edits on that inner presenter, and
 * change sends them. The inner presenter's result, the saved image, reaches this view as success,
 * and its loading callbacks are forwarded unchanged.
 */
package com.peldazo.diaoyu.presenter;

import android.view.View;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.ExpressBean;
import com.peldazo.diaoyu.bean.StoreImgBean;
import com.peldazo.diaoyu.bean.StoreInfoBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.view.StoreInfoView;
import com.peldazo.diaoyu.view.base.EntityView;

import java.util.HashMap;
import java.util.List;

/**
 * Store profile: the store (-> model), the express companies, and edits staged and sent by
 * ChgStorePresenter (the saved image -> success).
 */
public class StoreInfoPresenter extends BasePresenter<StoreInfoView<StoreInfoBean>> {
    /**
     * Field initialisers run before the constructor body, so this instance exists when the
     * constructor attaches its adapter view.
     */
    private final ChgStorePresenter chgStorePresenter = new ChgStorePresenter(BaseApp.getContext());

    public StoreInfoPresenter() {
        chgStorePresenter.attachView(new EntityView<StoreImgBean>() {
            @Override public void model(StoreImgBean data) { view.success(data); }
            @Override public void showLoading() { view.showLoading(); }
            @Override public void hideLoading() { view.hideLoading(); }
        });
    }

    public void storeInfo(View loadingView) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        HashMap<String, Object> request = new HashMap<>();
        request.put("parameter", GeneralUtil.encryptParams(param));
        HttpUtils.storeInfo(new SubscriberRes<StoreInfoBean>(loadingView) {
            @Override
            public void onSuccess(StoreInfoBean data) {
                // A null store is dropped: neither the store id nor the view is updated.
                if (data == null) return;
                // The id is set before the view sees the store, so a change started from inside
                // model() already targets that store.
                chgStorePresenter.setStoreId(data.storeId);
                view.model(data);
            }
        }, request);
    }

    public void expressList(View loadingView) {
        HttpUtils.expressList(new SubscriberRes<List<ExpressBean>>(loadingView) {
            @Override
            public void onSuccess(List<ExpressBean> data) {
                // The express list is fetched with an empty request map, not the wrapped
                // "parameter" form, and a null list is not shown.
                if (data != null) view.expressList(data);
            }
        }, new HashMap<>());
    }

    public void setSend_area(String sendArea) {
        chgStorePresenter.setSend_area(sendArea);
    }

    public void setExpress(String express) {
        chgStorePresenter.setExpress(express);
    }

    public void setStore_img(String storeImg) {
        chgStorePresenter.setStore_img(storeImg);
    }

    /**
     * Only storeInfo gives the inner presenter a store id, so a change sent before storeInfo has
     * succeeded goes out without one set by this class.
     */
    public void change(View loadingView) {
        chgStorePresenter.change(loadingView);
    }
}
