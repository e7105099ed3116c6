/*
 * Handles three sign-in steps against the server: phone and password login, WeChat login with the
 * user's openid, avatar and nickname, and fetching a token for a member id. Each step encrypts its
 * fields into one parameter entry and passes the reply to the LoginView. The two logins report
 * through view.model and the token through view.success. Only the password login checks its input
 * locally; when a check fails it shows a toast and sends nothing.
 */
package com.peldazo.diaoyu.presenter;

import android.content.Context;
import android.view.View;

import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.LoginBean;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.StringUtil;
import com.peldazo.diaoyu.utils.TextUtil;
import com.peldazo.diaoyu.utils.ToolsUtils;
import com.peldazo.diaoyu.view.LoginView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView<LoginBean>> {
    /**
     * Used only for the validation toasts in login.
     */
    private Context context;

    public LoginPresenter(Context context) {
        super();
        this.context = context;
    }

    //登录
    public void login(View loadingView, String tel, String password) {
        if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(context, "手机号不能为空!");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            ToolsUtils.toast(context, "密码不能为空!");
            return;
        }
        // Checks stop at the first failure, so an empty password shows its own message rather than
        // the length message.
        if (!TextUtil.isPasswordLengthLegal(password)) {
            ToolsUtils.toast(context, "密码为长度6-20位的字母或数字组合");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("tel", tel);
        param.put("password", password);
        // The password travels inside the encrypted parameter string, not as a separate field.
        String encryptParams = GeneralUtil.encryptParams(param);
        Map<String, Object> request = new HashMap<>();
        request.put("parameter", encryptParams);
        HttpUtils.login(new SubscriberRes<LoginBean>(loadingView) {
            @Override
            public void onSuccess(LoginBean data) {
                view.model(data);
            }

            @Override
            public void completeDialog() {

            }
        }, (HashMap<String, Object>) request);
    }

    /**
     * 微信登录
     */
    public void wechatLogin(View loadingView, String openid, String image_head, String nickName) {
        Map<String, Object> param = new HashMap<>();
        param.put("openid", openid);
        param.put("image_head", image_head);
        param.put("nickName", nickName);
        String encryptParams = GeneralUtil.encryptParams(param);
        Map<String, Object> request = new HashMap<>();
        request.put("parameter", encryptParams);
        HttpUtils.wechatLogin(new SubscriberRes<LoginBean>(loadingView) {
            @Override
            public void onSuccess(LoginBean data) {
                view.model(data);
            }

            // WeChat login closes the view's dialog on completion, while phone login leaves
            // completeDialog empty.
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, (HashMap<String, Object>) request);
    }

    //获取token
    public void token(View loadingView, String memberId) {
        Map<String, Object> param = new HashMap<>();
        param.put("memberId", memberId);
        String encryptParams = GeneralUtil.encryptParams(param);
        Map<String, Object> request = new HashMap<>();
        request.put("parameter", encryptParams);
        // The TokenBean reply goes to view.success, not view.model as with the logins.
        HttpUtils.token(new SubscriberRes<TokenBean>(loadingView) {
            @Override
            public void onSuccess(TokenBean data) {
                view.success(data);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, (HashMap<String, Object>) request);
    }
}
