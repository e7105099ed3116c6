/*
 * Runs QQ authorization through the share SDK and exchanges the returned openid for an app
 * session. init starts qqLogin, whose onComplete callback hands the openid to qqOrWeiXinlogin.
 * That method posts provider and openid to the third-party login endpoint. On success it stores
 * the token, user id, profile, IM credentials and invite-code flag in Shareds, then opens
 * MainActivity or LoginCompleteInfoActivity. onActivityResult must forward results to the SDK,
 * because the authorization result returns through this activity.
 */
package com.pelsalio.moyuapp.ui.entrance;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.login.LoginCompleteInfoActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * Transparent screen that exists only to run QQ authorization and the login request. It finishes
 * on cancel, on error and after a successful login.
 */
public class QQLoginCenterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trans_empty_layout;
    }

    @Override
    protected void init() {
        // Authorization starts as soon as the base class calls init; this class does no other
        // setup first.
        qqLogin();
    }

    /**
     * qq登录
     */
    private void qqLogin() {
        // getPlatformInfo authorizes and returns a map of platform user info, of which only the
        // openid entry is used.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A missing openid key yields null here, and that value is passed on to the
                // request as is.
                String openid = map.get("openid");
                // The provider argument lets one request method serve any platform; here it is
                // "qq".
                qqOrWeiXinlogin("qq", openid);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Both error and cancel finish the screen, so a failed authorization leaves
                // nothing behind it.
                Utils.showUMShareError(throwable);
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showToast("取消授权");
                finish();
            }
        });
    }

    private void qqOrWeiXinlogin(String provider, String openid) {
        // Tagging the request with this activity lets OkGo cancel it by tag along with the screen.
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.Api.THIRD_PARTY_LOGIN)
                .tag(this)
                .params("provider", provider)
                .params("openid", openid)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // The response can arrive after the screen has been closed; in that case
                        // nothing is stored and no screen is started.
                        if (mContext == null || isDestroyed() || isFinishing())
                            return;
                        Logger.d(" onSuccess -->> ", response.body().data.getUser_info());
                        // The session is saved before navigating, so the next screen already sees
                        // a logged-in state; IM account and token fall back to empty strings when
                        // im_info is absent.
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        Shareds.getInstance().setShowInviteCode(response.body().data.show_invitecode);
                        // A fix_profile of 0 goes straight to MainActivity; any other value opens
                        // the profile-completion screen.
                        if (response.body().data.getFix_profile() == 0) {
                            MainActivity.toActivity();
                        } else {
                            Intent i = new Intent(mContext, LoginCompleteInfoActivity.class);
                            startActivity(i);
                        }
                        UmEvent.onEventObject(UmEvent.LOGIN_SUCCESS, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_SUCCESS_NAME);
                        // Finishing after the new screen starts keeps this transparent screen out
                        // of the back stack.
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        // After the base callback's error handling, the screen finishes so no
                        // blank activity remains.
                        super.onError(response);
                        finish();
                    }

                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog opened here is closed in onFinish, which runs after either
                        // success or error.
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(QQLoginCenterActivity.this).onActivityResult(requestCode, resultCode, data);
    }

}
