/*
 * Backs the main screen through an inner MyPresenter and one request of its own. The inner
 * presenter's adapter view routes the profile to this view's success and the update info to its
 * model, and drops its other callbacks. my and checkNew delegate to it. changes writes Const.CITY
 * into the profile through it. unread fetches the notice count directly.
 */
package com.peldazo.diaoyu.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.peldazo.diaoyu.Const.Const;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.bean.UnreadBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.view.ChangeView;
import com.peldazo.diaoyu.view.TokenView;

import java.util.HashMap;
import java.util.List;

/**
 * Main screen: own profile (-> success), update check (-> model) through MyPresenter, the current
 * city sent as a profile change, and the unread notice count.
 */
public class TokenPresenter extends BasePresenter<TokenView<TokenBean>> {
    private final MyPresenter myPresenter;

    public TokenPresenter(Context context) {
        myPresenter = new MyPresenter(context);
        myPresenter.attachView(new ChangeView<MyBean>() {
            // The inner presenter's model result is the profile, and this view receives the
            // profile as success, so the names swap here.
            @Override public void model(MyBean data) { view.success(data); }
            @Override public void version(TokenBean bean) { view.model(bean); }
            @Override public void success(MyBean data) { }
            @Override public void focus(List<String> data) { }
            @Override public void showDyDialog() { }
            @Override public void hideDyDialog() { }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        });
    }

    public void my(View loadingView) {
        myPresenter.my(loadingView);
    }

    public void checkNew(View loadingView) {
        myPresenter.checkNew(loadingView);
    }

    /** Stores the city located at launch in the member's profile. */
    public void changes(View loadingView) {
        // Without a known city nothing is sent, so an empty area never reaches the profile
        // request.
        if (TextUtils.isEmpty(Const.CITY)) return;
        myPresenter.setArea(Const.CITY);
        myPresenter.change(loadingView);
    }

    public void unread(View loadingView) {
        // With no member id no request is made and the view's unread is not called.
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) return;
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        HashMap<String, Object> request = new HashMap<>();
        request.put("parameter", GeneralUtil.encryptParams(param));
        HttpUtils.unread(new SubscriberRes<UnreadBean>(loadingView) {
            @Override
            public void onSuccess(UnreadBean data) {
                // A null reply leaves the view without an unread call.
                if (data != null) view.unread(data);
            }
        }, request);
    }
}
