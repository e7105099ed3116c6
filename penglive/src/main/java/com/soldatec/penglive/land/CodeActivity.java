/*
 * Verification-code screen. On open it starts a 60-second resend countdown on the time label,
 * requests a code for the loginPhone extra, and shortly afterwards shows the keyboard if nothing
 * has been typed. Confirming logs in with the phone and code; on success it stores the phone and
 * token, then either binds the "wx" account through bindWx or goes straight to MainActivity. A
 * login failure with code E4802 instead forwards the phone, the typed code and any "wx" extras to
 * SetSexActivity for registration, while other login failures only show the server message.
 */
package com.soldatec.penglive.land;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.UserBean;
import com.kd.current.custom.PinEntryEditText;
import com.kd.current.util.Helper;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.StartTime;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityCodeBinding;
import com.soldatec.penglive.utlis.AppInter;

/*
 *
 *
 * 填写验证码
 *
 * */
public class CodeActivity extends AppActivity<ActivityCodeBinding> {

    /**
     * Countdown tied to codeTvTime and the resend text; it is started in initView and again after
     * each successful sendCode, and cancelled in onDestroy.
     */
    StartTime startTime;

    /**
     * Used only for the delayed keyboard popup; onDestroy removes every callback still queued on
     * it.
     */
    Handler handler = new Handler();

    Bundle bundle;

    @Override
    protected void initView() {
        init(null);
        vBind.codeTvPhone.setText(getString(R.string.login_txt_code_send_msg) + getIntent().getExtras().getString("loginPhone"));
        startTime = new StartTime(60000, 1000, vBind.codeTvTime, this, getString(R.string.login_txt_code_rest));
        startTime.start();

        // After 100 ms the keyboard opens only if the field is still blank, so a code already
        // filled in by sendCode does not bring it up.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isSpace(vBind.codeEtContent.getText().toString())) { //还没有输入验证码时弹出键盘
                    Helper.getHelp().showInput(vBind.codeEtContent, CodeActivity.this);
                }
            }
        }, 100);

        vBind.codeEtContent.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence pin) {
                // When all six digits are in, the keyboard is hidden; sending the code still needs
                // the confirm button.
                if (!StringUtils.isEmpty(pin) && pin.length() == 6) {
                    Helper.getHelp().hintKeyBoard(CodeActivity.this);
                }
            }
        });

        sendCode();
    }


    public void codeClick(View view) {
        // The countdown label also works as the resend button, and both ids go through this one
        // click handler.
        int swich = view.getId();
        if (swich == R.id.code_tv_time) {
            sendCode();
        } else if (swich == R.id.code_tv_sure) {
            if (StringUtils.isSpace(vBind.codeEtContent.getText().toString())) {
                ToastUtils.showShort(getString(R.string.login_txt_code_hint));
            } else {
                // The progress dialog stays open through the login and, for "wx", through the bind
                // call as well; each success path closes it before leaving.
                showProgress(false);
                AppInter.loginCode(getIntent().getExtras().getString("loginPhone"), vBind.codeEtContent.getText().toString(), new InterCallback<UserBean>() {
                    @Override
                    public void onSucceed(String url, UserBean bean) {
                        SharedUtil.save("userPhone",bean.username); //这里保存一初手机号
                        keepToken(bean);

                        // The isSpace check comes first so a missing loginType never reaches
                        // equals; a plain phone login then takes the else branch.
                        if(!StringUtils.isSpace(getIntent().getExtras().getString("loginType")) && getIntent().getExtras().getString("loginType").equals("wx")){
                            bindWx();
                        }else{
                            closeProgress();
                            ToastUtils.showShort(getString(R.string.login_txt_log_hint));
                            Helper.getHelp().Jump(CodeActivity.this, MainActivity.class, null);
                            finish();
                        }
                    }
                }, this);
            }
        }
    }


    public void sendCode() {
        AppInter.sendCode(getIntent().getExtras().getString("loginPhone"), new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String url, UserBean bean) {
                startTime.start();
                // The returned smsCode is filled in only when the server marks it visible and the
                // phone is exactly this fixed number; any other number must type the code by hand.
                if (bean.isVisible && getIntent().getExtras().getString("loginPhone").equals("13000000000")) {
                    vBind.codeEtContent.setText(bean.smsCode);
                }
            }
        }, this);
    }


    @Override
    public void onError(String code, String url, String msg) {
        super.onError(code, url, msg);
        // For error code E4802 the typed code travels as loginCodeMsg, so SetSexActivity can
        // register and then log in again with that same code.
        if (url.equals("https://api.host.example/android/api/v1/user/loginBySmsCode") && code.equals("E4802")) {
            //去用户注册接口
            bundle = new Bundle();
            bundle.putString("loginCodeMsg", vBind.codeEtContent.getText().toString());
            bundle.putString("loginPhone", getIntent().getExtras().getString("loginPhone"));

            if(!StringUtils.isSpace(getIntent().getExtras().getString("loginType")) && getIntent().getExtras().getString("loginType").equals("wx")){
                bundle.putString("loginType","wx");
                bundle.putString("openid",getIntent().getExtras().getString("openid"));
                bundle.putString("unionid",getIntent().getExtras().getString("unionid"));
                bundle.putString("nickname",getIntent().getExtras().getString("nickname"));
                bundle.putString("headimgurl",getIntent().getExtras().getString("headimgurl"));
            }

            // This screen is not finished here, so backing out of SetSexActivity returns to it.
            Helper.getHelp().Jump(this, SetSexActivity.class, bundle);
        } else if (url.equals("https://api.host.example/android/api/v1/user/loginBySmsCode")) {
            ToastUtils.showShort(msg);
        }
    }


    /*
     *
     *  微信绑定
     * */
    public void bindWx() {
        // Sends the openid, unionid, nickname and headimgurl extras to the bind request; only on
        // success does it close the progress dialog, open MainActivity and finish this screen.
        AppInter.wxBindLogin(this, new InterCallback<UserBean>() {
            @Override
            public void onSucceed(String url, UserBean bean) {
                closeProgress();
                ToastUtils.showShort(getString(R.string.login_txt_log_hint));
                Helper.getHelp().Jump(CodeActivity.this, MainActivity.class, null);
                finish();
            }
        }, "https://api.example/android/api/v1/wxusers", getIntent().getExtras().getString("openid"),
                getIntent().getExtras().getString("unionid"), getIntent().getExtras().getString("nickname"),getIntent().getExtras().getString("headimgurl"));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (startTime != null) {
            startTime.cancel();
            startTime = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
