/*
 * Checks the new password locally, then sends the old and new passwords with the member id,
 * encrypted, and passes the server's list to the view's model.
 */
package com.peldazo.diaoyu.presenter;

import android.view.View;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.TextUtil;
import com.peldazo.diaoyu.utils.ToolsUtils;
import com.peldazo.diaoyu.view.base.EntityView;

import java.util.HashMap;
import java.util.List;

/**
 * Changes the password given the old one.
 */
public class PwdChangePresenter extends BasePresenter<EntityView<List<String>>> {

    public void pwdChange(View loadingView, String oldPwd, String newPwd) {
        // Only the new password is checked; when TextUtil rejects it, the toast states the 6-20
        // letters-or-digits rule and no request is sent.
        if (!TextUtil.isPasswordLengthLegal(newPwd)) {
            ToolsUtils.toast(BaseApp.getContext(), "密码为长度6-20位的字母或数字组合");
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("password", oldPwd);
        param.put("new_password", newPwd);
        HashMap<String, Object> request = new HashMap<>();
        request.put("parameter", GeneralUtil.encryptParams(param));
        // onError is not overridden, so a failure gets only SubscriberRes's handling: a log line
        // and, for a non-200 answer that carries a message, a toast.
        HttpUtils.pwdChange(new SubscriberRes<List<String>>(loadingView) {
            @Override
            public void onSuccess(List<String> data) {
                view.model(data);
            }
        }, request);
    }
}
