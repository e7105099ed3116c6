/*
 * Runs the login screen, which offers phone-number login and QQ or WeChat login through Umeng. The
 * phone path checks for an 11-character number and gates on the privacy checkbox. It then calls
 * the phone-check endpoint, requests a code and moves to LoginInputCodeActivity. The third-party
 * path gets an openid from Umeng and posts it to the third-party login endpoint. It stores the
 * returned token, user and IM data in Shareds, then opens MainActivity or
 * LoginCompleteInfoActivity. Both paths finish this page on success.
 */
package com.pelsalio.moyuapp.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.httpbean.AgreementBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.login.PhoneCheckBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.PrivacyDialog;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SharedsOtherInfo;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.utils.Utils;
import com.pelsalio.moyuapp.view.KeyboardLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_getcode)
    SuperTextView tv_getcode;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    ImmersionBar mImmersionBar;

    /**
     * Reached only from phone_check's success. The trimmed phone is captured before the request,
     * so the next page gets exactly the number that was sent.
     */
    private void getCode() {
        OkGo.getInstance();
        final String phone = edt_phone.getText().toString().trim();
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.LOGIN_GET_CODE)
                .params("phone", phone)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> body) {
                        // Navigates only while mContext and the bound phone field are still set,
                        // so a late reply after the views are gone does nothing.
                        if (mContext != null && edt_phone != null) {
                            Intent mIntent = new Intent(mContext, LoginInputCodeActivity.class);
                            mIntent.putExtra("phone", phone);
                            mIntent.putExtra("from", 0);
                            startActivity(mIntent);
                            // The login page is closed once the code page starts, so it is no
                            // longer on the back stack.
                            finish();

                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Hides the soft keyboard only when a window token exists. Any exception is swallowed, so a
     * failed hide never interrupts login.
     */
    private void hintSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null && edt_phone != null && edt_phone.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(edt_phone.getWindowToken(), 0);
            }
        } catch (Exception pE) {
        }
    }

    /**
     * When the checkbox is shown but unticked, nothing is sent and the keyboard is hidden before
     * the privacy dialog opens. Accepting ticks the box and calls phone_check again, which now
     * passes the gate and proceeds. Cancelling leaves everything as it was.
     */
    private void phone_check() {

        if (cbCheck.getVisibility() == View.VISIBLE && !cbCheck.isChecked()) {
            hintSoftKeyboard();
            showPriviteDialog(new PrivacyDialog.OnItemClickListener() {
                @Override
                public void onClickOk() {
                    cbCheck.setChecked(true);
                    phone_check();
                }

                @Override
                public void onClickCancel() {
                }
            });
            return;
        }

        // The loading dialog is closed in both onSuccess and onError, so it never outlives this
        // request; getCode then runs without one.
        showLoadingDialog();

        OkGo.<LzyResponse<PhoneCheckBean>>post(ApiUrls.PHONE_CHECK)
                .params("phone", edt_phone.getText().toString().trim())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PhoneCheckBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<PhoneCheckBean>> body) {

                        closeLoadingDialog();

                        // The code request starts only after the check succeeds; a failed check
                        // stops the flow, leaving error display to JsonCallback.
                        getCode();
                    }

                    @Override
                    public void onError(Response<LzyResponse<PhoneCheckBean>> response) {
                        super.onError(response);

                        closeLoadingDialog();
                    }
                });
    }

    /**
     * qq登陆
     */
    final void qqLogin() {
        // Asks Umeng for the QQ profile. On completion, the openid from the returned map is passed
        // on as is, even when the key is absent and the value is null.
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
                String openId = data.get("openid");

                qqOrWeiXinlogin("qq", openId);

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // Only QQ shows a toast on cancel; the WeChat cancel handler does nothing.
                ToastUtil.showToast("取消授权");
            }
        });
    }

    /**
     * qq或者微信登录请求
     *
     * @param provider
     * @param openId
     */
    private void qqOrWeiXinlogin(String provider, String openId) {
        // provider is "qq" or "weixin", matching the two callers.
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.THIRD_LOGIN)
                .params("provider", provider)
                .params("openid", openId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    // The loading dialog opens when the request starts and closes in onFinish,
                    // which runs after either success or error.
                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> body) {

                        // The reply is ignored once the page is finishing or destroyed, so no
                        // session is stored and no page is opened.
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        Logger.d(" onSuccess -->> ", body.body().data.getUser_info());
                        // Writes the session to Shareds before any page is opened: the invite-code
                        // flag, token, user id and profile, then the IM account and token.
                        Shareds.getInstance().setShowInviteCode(body.body().data.show_invitecode);//是否显示邀请码
                        Shareds.getInstance().setToken(body.body().data.getToken());
                        Shareds.getInstance().setUserId(body.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(body.body().data.getUser_info());

                        //IM信息缓存到本地
                        Shareds.getInstance().setImAccount(body.body().data.getIm_info() != null ? body.body().data.getIm_info().getIm_account() : "");
                        // When im_info is missing, both IM values are stored as empty strings
                        // rather than left at their previous values.
                        Shareds.getInstance().setIm_Token(body.body().data.getIm_info() != null ? body.body().data.getIm_info().getIm_token() : "");

                        // fix_profile 0 goes straight to the main page; any other value, such as
                        // 1, opens LoginCompleteInfoActivity first.
                        if (body.body().data.getFix_profile() == 0) {
                            MainActivity.toActivity();
                        } else {
                            Intent intent = new Intent(mContext, LoginCompleteInfoActivity.class);
                            startActivity(intent);
                        }

                        UmEvent.onEventObject(UmEvent.LOGIN_SUCCESS, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_SUCCESS_NAME);
                        AppUtil.hideSoftInput(mContext);
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }


                });
    }

    /**
     * Makes the status bar transparent and draws content beneath it. keyboardEnable(false) leaves
     * keyboard resizing to the layout.
     */
    private void setStatusBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent).keyboardEnable(false).statusBarDarkFont(false).init();
    }

    private void showPriviteDialog(PrivacyDialog.OnItemClickListener onItemClickListener) {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setOnItemClickListener(onItemClickListener);
        dialog.show();
    }

    /**
     * 是否有渠道号
     *
     * @return ture,有渠道
     */
    public boolean hasChannel() {
        // True only for the two exact channel values shown; any other channel, including an empty
        // one, makes the checkbox visible and required.
        return ApiUrls.CHANNEL.equals("1006") || ApiUrls.CHANNEL.equals("2004");
    }

    @Override
    protected void init() {

        setStatusBar();


        // Hiding the checkbox removes the consent gate from all three login buttons, since each
        // gate tests for VISIBLE before checking the tick.
        if (hasChannel()) {
            cbCheck.setVisibility(View.GONE);
        } else {
            cbCheck.setVisibility(View.VISIBLE);
        }

        // Copies the tick into the shared ApiUrls.agreementChecked flag each time the user clicks
        // the box.
        cbCheck.setOnClickListener(v -> {
            if (cbCheck.isChecked()) {
                ApiUrls.agreementChecked = true;
            } else {
                ApiUrls.agreementChecked = false;
            }
        });

        /**
         * 获取验证码
         */
        tv_getcode.setOnClickListener(v -> {

            // Length is checked after trimming, so only leading and trailing spaces are ignored.
            // For example, a 10-digit number gets the length toast, while an 11-digit one goes on
            // to phone_check.
            if (edt_phone.getText().toString().trim().length() == 0) {
                ToastUtil.showToast("请输入手机号");
            } else if (edt_phone.getText().toString().trim().length() != 11) {
                ToastUtil.showToast("请输入11位手机号");
            } else {
                phone_check();
            }
        });

        // Uses the same consent gate as the phone path; when the box is unticked, the dialog gets
        // a WeixinPrivacyCallback built with this activity instead of login starting.
        tv_weixin.setOnClickListener(v -> {

            if (cbCheck.getVisibility() == View.VISIBLE && !cbCheck.isChecked()) {
                showPriviteDialog(new WeixinPrivacyCallback(this));

            } else {
                weixinLogin();
            }
        });

        // Same gate for QQ, using a QqPrivacyCallback.
        tv_qq.setOnClickListener(v -> {

            if (cbCheck.getVisibility() == View.VISIBLE && !cbCheck.isChecked()) {
                showPriviteDialog(new QqPrivacyCallback(this));

            } else {
                qqLogin();
            }
        });

        // Stores the keyboard height in SharedsOtherInfo whenever a nonzero height differs from
        // the stored one; a height of 0 never overwrites it.
        keyboard_layout.setKeyboardListener((isShow, keyboardHeight) -> {

            if (keyboardHeight != 0 && keyboardHeight != SharedsOtherInfo.getInstance().getKeyboardHeight()) {
                SharedsOtherInfo.getInstance().setKeyboardHeight(keyboardHeight);
            }

        });

        // Uses the name and link from the stored AgreementBean when every level down to a
        // non-empty name exists. Otherwise it falls back to a fixed title and a built-in address.
        // Only the name is tested, so the link is used as stored.
        tv_xieyi.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CommonWebViewActivity.class);
            AgreementBean agreementBean = SpUtils.INSTANCE.getAgreementBean();
            if (agreementBean != null && agreementBean.policy_info != null && agreementBean.policy_info.agreement_url != null && !TextUtils.isEmpty(agreementBean.policy_info.agreement_url.name)) {
                intent.putExtra("title", agreementBean.policy_info.agreement_url.name);
                intent.putExtra("url", agreementBean.policy_info.agreement_url.link_url);
            } else {
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://www.app-site.example/sdk/agreement.html");
            }
            startActivity(intent);

        });

        // Same lookup as the agreement link, but it reads policy_url.
        tv_yinsi.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CommonWebViewActivity.class);
            AgreementBean agreementBean = SpUtils.INSTANCE.getAgreementBean();
            if (agreementBean != null && agreementBean.policy_info != null && agreementBean.policy_info.policy_url != null && !TextUtils.isEmpty(agreementBean.policy_info.policy_url.name)) {
                intent.putExtra("title", agreementBean.policy_info.policy_url.name);
                intent.putExtra("url", agreementBean.policy_info.policy_url.link_url);
            } else {
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "http://www.app-site.example/sdk/1101.html");
            }

            startActivity(intent);
        });

    }

    /**
     * weixin登陆
     */
    final void weixinLogin() {
        // Same flow as qqLogin, but the openid is sent with provider weixin.
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {

                String openId = data.get("openid");

                qqOrWeiXinlogin("weixin", openId);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    /**
     * Forwards results to UMShareAPI, which is how the QQ and WeChat authorization replies reach
     * the listeners above.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

}
