/*
 * Lets the user reset a password with an SMS code sent to the phone stored in the app model.
 * Tapping get code asks the presenter to check the phone; the verification callback then disables
 * that button and runs a 60-second countdown on a Timer. Tapping confirm validates the inputs and
 * submits the code to SMSSDK; on success the registered event handler calls the presenter's forget
 * with the same phone and the saved password, and success shows a toast and closes the activity.
 * onDestroyView unregisters the handler and stops the timer.
 */
package com.peldazo.diaoyu.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.ToolBarFragment;
import com.peldazo.diaoyu.bean.LoginBean;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.presenter.RegisterPresenter;
import com.peldazo.diaoyu.utils.StringUtil;
import com.peldazo.diaoyu.utils.TextUtil;
import com.peldazo.diaoyu.view.RegisterView;
import com.lzy.okgo.utils.HttpUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class VerifyFragment extends ToolBarFragment<RegisterPresenter> implements RegisterView<List<String>> {

    /**
     * Saved on confirm so the SMS success callback, which runs later, can send the same password
     * to forget.
     */
    String password;

    @Bind(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @Bind(R.id.et_ver_code)
    EditText mEtVerCode;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;


    public VerifyFragment() {
    }

    public static VerifyFragment getInstance() {
        VerifyFragment fragment = new VerifyFragment();
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_verify;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        initSms();
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }

    @Override
    public void verification() {

        // Passing false disables the get-code view and starts the countdown that later re-enables
        // it.
        showCheckCodeEnable(false, mTvGetCode);
    }

    @Override
    public void success(List<String> stringData) {

        toast("修改成功");
        finishActivity();
    }

    /**
     * Kept as a field so onDestroyView unregisters the same instance that initSms registered.
     */
    private EventHandler handler;

    public void initSms() {
        handler = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {
                // Every branch that touches views, toasts or the presenter is posted with
                // HttpUtils.runOnUiThread.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {

                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                updateUIPostAsyncTask();
                            }
                        });

                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {

                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }else{
                    // On failure the data argument is cast to Throwable; its message is parsed as
                    // JSON and a non-empty detail field is shown to the user.
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();

                    throwable.printStackTrace();


                    Log.i("ssss", throwable.toString() + "");


                    if (throwable.getMessage() == null) {
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(throwable.getMessage());
                        final String des = object.optString("detail");
                        if (!StringUtil.isEmpty(des)) {

                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Toast.makeText(getActivity(), des, Toast.LENGTH_SHORT).show();

                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        SMSSDK.registerEventHandler(handler); //注册短信回调


    }

    @OnClick({R.id.tv_get_code, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:

                String phone_ = BaseApp.getModel().getUserPhone();
                // Only sends the phone to the presenter; the countdown starts in verification, not
                // here.
                presenter.validphone(phone_);
                break;
            case R.id.bt_ok:

                String phone = BaseApp.getModel().getUserPhone();

                String vertifyCode = mEtVerCode.getText().toString().trim();
                password = mEtNewPwd.getText().toString().trim();
                // Only the empty check happens here; the length and password rules are in
                // validDate.
                if (TextUtils.isEmpty(vertifyCode)) {

                    toast("请输入验证码");
                    return;
                }


                validDate(vertifyCode, phone, password);
                break;

        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast; for example a
     * five-character code fails the length check even when the password is fine. Only when all
     * pass is the code submitted, and the result arrives in the handler set up by initSms.
     */
    public void validDate(String vertifyCode, String phone, String pw) {
        if (StringUtil.isEmpty(phone)) {
            toast("手机号不能为空!");
        } else if (vertifyCode.length() != 6) {
            toast("验证码格式无效!");
        } else if (StringUtil.isEmpty(pw)) {
            toast("密码不能为空!");
        } else if (!TextUtil
                .isPasswordLengthLegal(pw)) {
            toast("密码为长度6-20位的字母或数字组合");
        } else {
            // The first argument is the country code.
            SMSSDK.submitVerificationCode("86", phone, vertifyCode);//提交验证码

        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops SMS callbacks from reaching this fragment after its views are
        // gone.
        SMSSDK.unregisterEventHandler(handler);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    protected void updateUIPostAsyncTask() {

        presenter.forget(rootView, BaseApp.getModel().getUserPhone(), password);

    }

    Timer timer = null;

    /**
     * Either branch cancels any running timer first, so at most one countdown runs at a time.
     */
    public void showCheckCodeEnable(boolean b, final TextView tv) {
        tv.setEnabled(b);
        if (b) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            tv.setText("获取验证码");
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            updateTimeView(tv);
        }
    }

    /**
     * Shared with the countdown task; it is reset to 60 only when it reaches zero.
     */
    private int leftTime = 60;

    public void updateTimeView(final TextView tv) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The decrement comes first, so the first tick, one second after
                        // scheduling, shows 59, and the 60th tick reaches 0, resets to 60 and
                        // re-enables the view.
                        --leftTime;
                        if (tv == null) {
                            return;
                        }
                        if (leftTime <= 0) {
                            leftTime = 60;
                            showCheckCodeEnable(true, tv);
                            tv.setText("获取验证码");
                        } else {
                            tv.setText(leftTime + "秒后重新获取");
                        }
                    }
                });

            }
        };
        // The timer is scheduled only when none exists; showCheckCodeEnable nulls it beforehand,
        // so each call from there starts a fresh one-second repeating timer.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    @Override
    public void token(TokenBean tokenBean) {

    }

    @Override
    public void successData(LoginBean bean) {

    }
}
