/*
 * Signs a member in either with phone and password through LoginPresenter, or with a WeChat
 * account whose id, icon and name ShareSDK reads and hands to the presenter's WeChat login.
 * model() takes the login answer, stores the member id and phone, and asks for the IM signature.
 * success() then registers and logs in the IM account one after the other, and enterMain() opens
 * the main screen on a fresh task. Failures before the signature stop with a toast, while IM
 * failures still lead to the main screen.
 */
package com.peldazo.diaoyu.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.peldazo.diaoyu.MainActivity;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.bean.LoginBean;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.chat.liveroom.common.net.TCHTTPMgr;
import com.peldazo.diaoyu.chat.liveroom.user.TCUserMgr;
import com.peldazo.diaoyu.presenter.LoginPresenter;
import com.peldazo.diaoyu.view.LoginView;

import org.json.JSONObject;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Phone and password sign-in, or WeChat sign-in (the WeChat account read through ShareSDK). The
 * member is stored, its IM signature fetched and the IM account ("weilian" + memberId, as at
 * start) registered or signed in; then the main screen opens afresh.
 */
public class LoginActivity extends ToolBarColorActivity<LoginPresenter> implements LoginView<LoginBean> {
    /**
     * One password serves both the IM registration and the IM login, so the two calls must keep
     * using the same value.
     */
    private static final String IM_PASSWORD = "1111111";

    @Override
    protected int provideContentViewId() {
        return R.layout.screen_login;
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        EditText tel = findViewById(R.id.et_login_tel);
        EditText pwd = findViewById(R.id.et_login_pwd);
        // Both fields are trimmed before they reach the presenter, so surrounding spaces never
        // count as part of the phone or password.
        findViewById(R.id.bt_login).setOnClickListener(v ->
                presenter.login(rootView, tel.getText().toString().trim(), pwd.getText().toString().trim()));
        findViewById(R.id.bt_login_wechat).setOnClickListener(v -> {
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                    PlatformDb db = platform.getDb();
                    // The callbacks hop to the UI thread with runOnUiThread before touching the
                    // presenter or showing a toast.
                    runOnUiThread(() -> presenter.wechatLogin(rootView, db.getUserId(), db.getUserIcon(), db.getUserName()));
                }

                @Override
                public void onError(Platform platform, int action, Throwable t) {
                    // isClientValid tells a failure with the WeChat app present from one where the
                    // app is missing, and picks the matching toast.
                    runOnUiThread(() -> toast(wechat.isClientValid() ? "微信登录失败" : "请先安装微信客户端"));
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    runOnUiThread(() -> toast("已取消微信登录"));
                }
            });
            // showUser(null) starts authorization and the user-info fetch for the current account;
            // the outcome arrives in one of the three callbacks above.
            wechat.showUser(null);
        });
    }

    @Override
    public void model(LoginBean bean) {
        // A null answer or an empty memberId counts as failure, so nothing is stored and no
        // signature request follows.
        if (bean == null || TextUtils.isEmpty(bean.memberId)) {
            toast("登录失败");
            return;
        }
        BaseApp.getModel().setIds(bean.memberId);
        BaseApp.getModel().setUserPhone(bean.tel);
        // The signature request starts only after the id is stored, because success() builds the
        // IM name from the stored id.
        presenter.token(rootView, bean.memberId);
    }

    /** The IM signature: register (an existing account fails, which is fine) and sign in. */
    @Override
    public void success(TokenBean bean) {
        String name = "weilian" + BaseApp.getModel().getIds();
        TCUserMgr mgr = TCUserMgr.getInstance();
        // Last step for both outcomes of the IM login: success goes straight to the main screen,
        // and failure toasts first but still enters, so a broken IM sign-in never blocks the app.
        TCHTTPMgr.Callback enter = new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                runOnUiThread(() -> enterMain());
            }

            @Override
            public void onFailure(int code, String msg) {
                runOnUiThread(() -> {
                    toast("消息登录失败");
                    enterMain();
                });
            }
        };
        // Both branches call the same login with the same name, password and signature, so the
        // result of registering never changes what happens next.
        TCHTTPMgr.Callback login = new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                mgr.login(name, IM_PASSWORD, bean, enter);
            }

            @Override
            public void onFailure(int code, String msg) {
                mgr.login(name, IM_PASSWORD, bean, enter);
            }
        };
        mgr.register(name, IM_PASSWORD, login);
    }

    private void enterMain() {
        // Stops the main screen from starting twice, for example when a late callback arrives
        // after this screen has already finished.
        if (isFinishing()) return;
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the login screen and everything under it, so
        // back from the main screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // a WeChat member without a phone binds one first
        if (TextUtils.isEmpty(BaseApp.getModel().getUserPhone())) startActivity(ChangePhoneActivity.class);
        finish();
    }

    @Override
    public void dismissDialog() {
        hideDyDialog();
    }
}
