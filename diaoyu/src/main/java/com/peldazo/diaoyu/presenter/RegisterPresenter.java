/*
 * Drives a password-reset screen by combining an inner BindPresenter with a request of its own.
 * The constructor attaches an adapter view to the inner presenter that passes on only the
 * verification callback; its model and loading callbacks are dropped. validphone delegates
 * straight to the inner presenter. forget builds its own wrapped request and hands the server's
 * reply to success.
 */
package com.peldazo.diaoyu.presenter;

import android.content.Context;
import android.view.View;

import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.LoginBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.view.RegisterView;
import com.peldazo.diaoyu.view.base.EntitySmsView;

import java.util.HashMap;
import java.util.List;

/**
 * Password reset: the SMS code request is BindPresenter's; forget sets the new password for the phone.
 */
public class RegisterPresenter extends BasePresenter<RegisterView<List<String>>> {
    private final BindPresenter bindPresenter;

    public RegisterPresenter(Context context) {
        bindPresenter = new BindPresenter(context);
        // The adapter reads this presenter's view field when a callback fires, not when the
        // adapter is built, so a view attached after construction still gets verification.
        bindPresenter.attachView(new EntitySmsView<LoginBean>() {
            @Override public void verification() { view.verification(); }
            @Override public void model(LoginBean data) { }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        });
    }

    public void validphone(String tel) {
        bindPresenter.validphone(tel);
    }

    public void forget(View loadingView, String tel, String password) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("tel", tel);
        param.put("password", password);
        HashMap<String, Object> request = new HashMap<>();
        // Both fields go out as one JSON string under the form key "parameter", the wrapping used
        // by most requests in these presenters.
        request.put("parameter", GeneralUtil.encryptParams(param));
        HttpUtils.forget(new SubscriberRes<List<String>>(loadingView) {
            @Override
            public void onSuccess(List<String> data) {
                // Only onSuccess is overridden, so a failure is left to SubscriberRes's own
                // handling and success is not called.
                view.success(data);
            }
        }, request);
    }
}
