/*
 * Decides the first screen at launch. onCreate fetches agreement data in the background, clears
 * notifications and calls toActivity. A stored user id of 0 counts as logged out: the privacy flag
 * is cleared and ProtocolDialog asks for consent. Agreeing stores the flags, initializes the SDKs
 * and opens the one-key login authorization page, falling back to LoginActivity when the page
 * can't open or no token is returned. Otherwise the SDKs are initialized and MainActivity opens
 * directly. A one-key token goes to auth_quick, which saves the session and routes onward.
 */
package com.pelsalio.moyuapp.ui.entrance;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.AgreementBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.ProtocolDialog;
import com.pelsalio.moyuapp.ui.login.LoginActivity;
import com.pelsalio.moyuapp.ui.login.LoginCompleteInfoActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SharedsOtherInfo;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.xiaomi.mipush.sdk.MiPushClient;

import com.orhanobut.logger.Logger;
import com.garnevik.wchat.utils.AppStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends FragmentActivity {


    /**
     * Built lazily on the first showPop call and reused on later calls.
     */
    private ProtocolDialog popupView;

    /**
     * Static and using the application context because it runs after the splash has finished:
     * finish is called once the authorization page opens. That is why each start here carries
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private static void auth_quick(String token) {
        UmEvent.onEventObject("login_onekey", "一键登录", "登录");
        // The request has no tag, so it isn't cancelled when this activity goes away.
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.Api.FLASH_LOGIN)
                .params("flash_token", token)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        Shareds.getInstance().setShowInviteCode(response.body().data.show_invitecode);
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        Shareds.getInstance().setShowInviteCode(response.body().data.show_invitecode);
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        // IM token and account fall back to empty strings when the response has no
                        // im_info.
                        Shareds.getInstance().setIm_Token((response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : ""));
                        Shareds.getInstance().setImAccount((response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : ""));
                        // fix_profile 0 leads to MainActivity; any other value leads to
                        // LoginCompleteInfoActivity. Both branches close the SDK authorization
                        // page.
                        if (response.body().data.getFix_profile() == 0) {
                            UmEvent.onEventObject("login_success", "登录成功", "登录成功");
                            Intent i = new Intent(MyApplication.getInstance(), MainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(i);
                            //关闭授权页面
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                        } else {
                            Intent i = new Intent(MyApplication.getInstance(), LoginCompleteInfoActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(i);
                            //关闭授权页面
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                        }
                        // Recorded for both routes, after the target screen has been started.
                        UmEvent.onEventObject(UmEvent.LOGIN_AUTO, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_AUTO_NAME);
                        //关闭授权页面
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        // The authorization page is not closed on error; only its loading
                        // indicator is hidden.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    }
                });
    }


    /**
     * 清除所有通知消息
     */
    private void clearNotification() {
        // cancelAll removes this app's own notifications; the push client's notifications are then
        // cleared separately.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        MiPushClient.clearNotification(getApplicationContext());
    }

    private void openLoginActivity() {
        Logger.d("openLoginActivity -->> ");
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(this), ConfigUtils.getCJSConfig(this));
        // Two listeners: the first reports whether the authorization page opened, the second fires
        // when the login button yields a result.
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            /**
             * 拉起授权页成功失败回调
             *
             * @param code    返回码，返回1000代表拉起授权页成功，其它返回码拉起授权页失败
             * @param result  成功或者失败的详细信息
             */
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                if (1000 == code) {
                    Logger.d("openLoginActivity -->> ", "拉起授权页成功： _code==" + code + "   _result==" + result);

                } else {
                    Logger.d("openLoginActivity -->>", "拉起授权页失败： _code==" + code + "   _result==" + result);
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(i);
                }
                // Runs in both branches: once the authorization page is up or LoginActivity has
                // started, the splash closes.
                finish();
            }
        }, new OneKeyLoginListener() {
            /**
             * 一键登录按钮点击回调
             *
             * @param code    返回码，1000代表获取token成功，其它返回码获取token失败
             * @param result  成功或者失败的详细信息
             */
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Code 1011 is only logged, and the page is left as the SDK handles it.
                if (1011 == code) {
                    Logger.d("openLoginActivity -->> ", "用户点击授权页返回： _code==" + code + "   _result==" + result);

                } else if (1000 == code) {
                    Logger.d("openLoginActivity -->> ", "用户点击登录获取token成功： _code==" + code + "   _result==" + result);
                    //一键登录获取token成功，调用以下方法，实现业务转场
                    try {
                        // The token is read from the JSON result string; a parse failure only
                        // prints the trace and the user stays on the authorization page.
                        JSONObject jsonObject = new JSONObject(result);
                        String token = jsonObject.getString("token");
                        auth_quick(token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.d("openLoginActivity -->>", "用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                    // The splash has already finished by now, so the start uses NEW_TASK, and the
                    // authorization page is closed afterwards.
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }
            }
        });
    }


    private void showPop() {
        // The dialog is built once; a second call only shows the existing instance again.
        if (popupView == null) {
            popupView = (ProtocolDialog) new XPopup.Builder(this)
                    .isClickThrough(false)
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .asCustom(new ProtocolDialog(this));
            popupView.setOnItemClickLis(new ProtocolDialog.ProtocolActionListener() {
                @Override
                public void onCancel() {
                    // Declining closes the splash and logs nothing in.
                    finish();
                }

                @Override
                public void onSure() {
                    // When ClickUtils.isFastClick returns false the tap is dropped, and none of
                    // the consent steps run.
                    if (!ClickUtils.isFastClick())
                        return;
                    popupView.dismiss();
                    // Consent is persisted before any SDK is initialized.
                    SpUtils.put("AGREE_REGISTER_XY", true);
                    MyApplication.getInstance().initUmSDK();
                    // Whether or not initialization throws, the login page is still opened, in the
                    // catch branch too.
                    try {
                        //隐私政策是否通过，是否允许初始化
                        Shareds.getInstance().setPrivacyPower(true);
                        SharedsOtherInfo.getInstance().set_is_show_loging_dialog(false);
                        MyApplication.getInstance().initSDK();
                        openLoginActivity();
                    } catch (Exception e) {
                        openLoginActivity();
                    }
                }
            });
        }
        popupView.show();
    }

    public static void startActivity() {
        // The current top activity is the launch context. NEW_TASK together with CLEAR_TASK clears
        // the existing task, so the splash starts as its new root.
        Intent intent = new Intent(ActivityUtils.getTopActivity(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.getTopActivity()
                .startActivity(intent);
    }

    private void toActivity() {
        // An "rc" extra holding valid JSON makes MainActivity receive scheme "rong". Malformed
        // JSON leaves rc null, so the extra is simply not added.
        Bundle extras = getIntent().getExtras();
        JSONObject rc = null;
        try {
            if (extras != null && extras.getString("rc") != null) {
                rc = new JSONObject(extras.getString("rc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A stored user id of 0 means no saved login, so consent and login come first.
        if (Shareds.getInstance().getUserId() == 0) {
            //隐私政策是否通过，是否允许初始化
            Shareds.getInstance().setPrivacyPower(false);
            showPop();
        } else {
            //隐私政策是否通过，是否允许初始化
            Shareds.getInstance().setPrivacyPower(true);
            // SDKs are initialized before MainActivity starts, since consent is treated as already
            // given for a logged-in user.
            MyApplication.getInstance().initSDK();
            Intent intent = new Intent(this, MainActivity.class);
            if (rc != null) {
                Logger.d("onFinish-->> ", "rc != null" + rc);
                intent.putExtra("scheme", "rong");
            }
            startActivity(intent);
            finish();
        }
    }

    public void getAgreementUrl() {
        OkGo.<LzyResponse<AgreementBean>>post(ApiUrls.Api.AGREEMENT_URL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AgreementBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AgreementBean>> response) {
                        // Each level is null-checked, and any exception while saving the bean is
                        // swallowed, so a bad response never reaches the user.
                        if (response != null &&
                                response.body() != null &&
                                response.body().data != null) {
                            try {
                                SpUtils.INSTANCE.setAgreementBean(response.body().data);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<AgreementBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStatus.status = 1;
        // Asynchronous; toActivity runs without waiting for it.
        getAgreementUrl();
        //清除所有通知消息
        clearNotification();
        // The window background is removed; nothing else in this class draws a background.
        this.getWindow().setBackgroundDrawable(null);
        toActivity();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

}
