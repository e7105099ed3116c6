/*
 * Signs a user in either by phone, handing the number to CodeActivity for the verification code,
 * or by WeChat. The WeChat path is a chain. loginClick sends the SDK auth request, and the
 * authorization code comes back as an EventBus event. wxGetToken trades that code for an access
 * token and openid, wxLogin fetches the profile, and wxBindLogin posts it to the app server with
 * this activity as the InterCallback. The server's answer lands in onSucceed, which stores the
 * login and opens MainActivity, or in onError, which sends an unbound account to BindPhoneActivity
 * with the profile kept in the four fields.
 */
package com.soldatec.penglive.land;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.EventData;
import com.kd.current.bean.OtherBean;
import com.kd.current.bean.UserBean;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.net.RequestJson;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityLoginBinding;
import com.soldatec.penglive.tools.CustomerActivity;
import com.soldatec.penglive.utlis.AppInter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *
 *
 * 登录界面
 *
 * */
public class LoginActivity extends AppActivity<ActivityLoginBinding> implements InterCallback<UserBean> {


    /**
     * Starts true, and each tap on the select row swaps the checkbox image and then flips it. The
     * get-code branch only moves on to CodeActivity once a tap has flipped it to false.
     */
    boolean agree = true;

    /**
     * Rebuilt before each jump, so it never carries extras from an earlier one.
     */
    Bundle bundle;

    /**
     * Filled by wxLogin's success and read only by onError, so a bind screen opened after a failed
     * server login gets the profile that was just fetched.
     */
    String openid;
    String unionid;
    String nickname;
    String headimgurl;

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; without this registration, onMoonEvent never
        // receives the WeChat code.
        EventBus.getDefault().register(this);
        Helper.getHelp().layoutContent(vBind.loginTvAgree, getString(R.string.login_txt_agree), this, CustomerActivity.class);

        vBind.loginXtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Eleven characters is the length RegexUtils.isMobileExact checks later; reaching
                // it hides the keyboard, and other lengths leave the keyboard up.
                if (!StringUtils.isEmpty(s.toString()) && s.toString().length() == 11) {
                    Helper.getHelp().hintKeyBoard(LoginActivity.this);
                }
            }
        });
    }


    public void loginClick(View view) {
        int swich = view.getId();
        // Only the WeChat button, the agreement row and the get-code button are handled; any other
        // view id passed here does nothing.
        if (swich == R.id.login_iv_wx) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
            api.registerApp("YOUR_WX_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            // The userinfo scope is what lets wxLogin fetch the profile with the token later.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        } else if (swich == R.id.login_ly_select_state) {
            if (agree) {
                vBind.loginIvSelectState.setImageResource(R.drawable.login_img_select_up);
            } else {
                vBind.loginIvSelectState.setImageResource(R.drawable.login_img_select);
            }
            agree = !agree;
        } else if (swich == R.id.login_tv_get_code) {
            // Checks run in order: blank field, then malformed number, then agreement state. The
            // first failing check shows its toast and stops.
            if (StringUtils.isSpace(vBind.loginXtPhone.getTextEx())) {
                ToastUtils.showShort(getString(R.string.login_txt_phone_hint));
            } else if (!RegexUtils.isMobileExact(vBind.loginXtPhone.getText())) {
                ToastUtils.showShort(getString(R.string.login_txt_upPhone_hint));
            } else if (agree) {
                ToastUtils.showShort(getString(R.string.login_txt_agreement_hint));
            } else {
                bundle = new Bundle();
                bundle.putString("loginType", "login"); //下次用来分类使用
                bundle.putString("loginPhone", vBind.loginXtPhone.getTextEx());
                Helper.getHelp().Jump(this, CodeActivity.class, bundle);
            }
        }
    }


    /**
     * Delivered on the main thread, so the progress dialog can be shown directly; events with
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventData tempvalue) {
        if (tempvalue.eventCode == 106) {
            if (tempvalue.appWxCode == 1060) {
                showProgress(true);
                wxGetToken(tempvalue.WeChatCode);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /*
     *
     *  微信绑定
     * */
    public void wxBindLogin(String... args) {
        // The arguments keep the order wxLogin passes: openid, unionid, nickname, headimgurl. The
        // result comes back through this activity's onSucceed or onError.
        AppInter.wxBindLogin(this, this, "https://api.example/android/api/v1/user/loginByWxuser", args);
    }


    /*
     *
     *  用微信授权码获取access_token
     * */
    public void wxGetToken(String code) {
        // Sends the authorization code as GET parameters; on success, the token and openid go
        // straight to wxLogin.
        OkGoManager.getOkManager().requestType("https://api.weixin.qq.com/sns/oauth2/access_token",
                RequestJson.getWxData(code), getString(R.string.typeGet), new JsonAllCallback<OtherBean<String>>(this) {
                    @Override
                    public void onSucceed(OtherBean<String> bean) {
                        wxLogin(bean.access_token, bean.openid);
                    }
                });
    }


    /*
     *
     *  获取微信用户信息
     * */
    public void wxLogin(String access_token, String open_id) {
        OkGoManager.getOkManager().requestType("https://api.weixin.qq.com/sns/userinfo", RequestJson.getWxData(access_token, open_id), getString(R.string.typeGet), new JsonAllCallback<OtherBean<String>>(this) {
            @Override
            public void onSucceed(OtherBean<String> bean) {
                // Stored before the server call so onError can forward them if the account still
                // needs a phone bound.
                openid = bean.openid;
                unionid = bean.unionid;
                nickname = bean.nickname;
                headimgurl = bean.headimgurl;
                wxBindLogin(bean.openid, bean.unionid, bean.nickname, bean.headimgurl);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /*
     *
     *  微信直接登录成功,不涉及到注册,故而只会走这里,url该参数没有使用到
     * */
    @Override
    public void onSucceed(String url, UserBean bean) {
        // Closes the progress shown when the WeChat code arrived. The token is saved before
        // leaving, and finish removes this screen from the back stack.
        closeProgress();
        SharedUtil.save("userPhone",bean.username); //这里保存一初手机号
        keepToken(bean);
        ToastUtils.showShort(getString(R.string.login_txt_log_hint));
        Helper.getHelp().Jump(this, MainActivity.class, null);
        finish();
    }


    @Override
    public void onError(String code, String url, String msg) {
        // The parent handles the error first; the progress is then closed for every code, and any
        // code other than this one leaves the user on this screen.
        super.onError(code, url, msg);
        closeProgress();
        if (!"E4802".equals(code)) return; //微信未绑定手机号时才去绑定
        bundle = new Bundle();
        bundle.putString("openid", openid);
        bundle.putString("unionid", unionid);
        bundle.putString("nickname", nickname);
        bundle.putString("headimgurl", headimgurl);
        Helper.getHelp().Jump(this, BindPhoneActivity.class, bundle);
    }
}
