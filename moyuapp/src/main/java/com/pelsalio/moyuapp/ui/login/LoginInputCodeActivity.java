/*
 * Verifies an SMS code for the phone number passed in the intent, either to log in or to bind that
 * phone, depending on the "from" extra. init reads the extras, focuses the input field, opens the
 * keyboard, attaches a text watcher that sends the request once four characters are entered, and
 * starts a 60-second countdown on tv_time. The countdown runs on a java.util.Timer whose
 * background task posts each remaining second to countDownHandler, which updates tv_time on the
 * main thread. Tapping tv_time requests a new code and restarts the countdown when that request
 * succeeds. onDestroy cancels the timer.
 */
package com.pelsalio.moyuapp.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.UmEvent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Timer;
import java.util.TimerTask;

public class LoginInputCodeActivity extends BaseActivity {


    /**
     * These three views are assigned by LoginInputCodeActivity_ViewBinding and set back to null
     * when it unbinds.
     */
    @BindView(R.id.edt_input_num)
    EditText edt_input_num;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_time)
    TextView tv_time;


    /**
     * Number the code was sent to, read from the "phone" extra; it is sent with the login, bind
     * and resend requests.
     */
    private String phone;
    /**
     * A value of 0 selects login and any other value selects phone binding; when the extra is
     * missing it defaults to 0, so the screen logs in.
     */
    private int from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void init() {
        phone = getIntent().getStringExtra("phone");
        from = getIntent().getIntExtra("from", 0);
        tv_phone.setText(phone);


        // Focusing the field before calling showSoftInput lets the keyboard open straight onto the
        // code input, so the user can type at once.
        edt_input_num.setFocusable(true);
        edt_input_num.setFocusableInTouchMode(true);
        edt_input_num.requestFocus();

        edt_input_num.setFocusable(true);

        AppUtil.showSoftInput(this);

        edt_input_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after every edit. An empty field does nothing, and only a length of exactly
                // 4 sends a request. For example, typing 1, 12, 123, 1234 submits once, at 1234;
                // typing a fifth character does not submit again, while deleting back to four
                // characters does.
                if (TextUtils.isEmpty(s.toString())) {

                } else if (4 == s.length()) {
                    //验证,根据from判断是登录还是绑定

                    if (from == 0) {
                        //登录
                        login(phone, s.toString());
                    } else {
                        //修改手机号
                        bindPhone(phone, s.toString());
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // During the countdown the handler disables tv_time, so taps only reach getCode after the
        // count has reached 0.
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        // The first countdown starts as soon as the screen opens, before any resend tap.
        recordTime();

    }


    /**
     * Posts the phone number and code to CODE_LOGIN, tagged with this activity. The loading dialog
     * opens in onStart and closes in onFinish, whether the request succeeds or fails.
     */
    private void login(String phone, String smsCode) {

        //umeng event
        UmEvent.onEventObject("login_phone","手机号登录","登录");

        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.CODE_LOGIN)
                .params("phone", phone)
                .params("captcha", smsCode)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {


                        // The response can arrive after the activity is closing; in that case
                        // nothing is stored and no navigation happens.
                        if (mContext != null && !isDestroyed() && !isFinishing()) {

                            // When im_info is absent, empty strings are stored as the IM token and
                            // account instead of reading from null.
                            Shareds.getInstance().setIm_Token(null != response.body().data.getIm_info() ? response.body().data.getIm_info().getIm_token() : "");
                            Shareds.getInstance().setImAccount(null != response.body().data.getIm_info() ? response.body().data.getIm_info().getIm_account() : "");
                            Shareds.getInstance().setToken(response.body().data.getToken());
                            Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                            Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                            Shareds.getInstance().setShowInviteCode(response.body().data.show_invitecode);
                            AppUtil.hideSoftInput(mContext);
                            // A fix_profile of 0 goes straight to the main screen; any other value
                            // opens LoginCompleteInfoActivity so the profile can be completed.
                            if (response.body().data.getFix_profile() == 0) {

                                //umeng event
                                UmEvent.onEventObject("login_success","登录成功","登录成功");


                                MainActivity.toActivity();

                            } else {

                                //umeng event
                                UmEvent.onEventObject("login_register","进入注册页","进入注册页");


                                Intent intent = new Intent(mContext, LoginCompleteInfoActivity.class);
                                startActivity(intent);

                            }

                            // Finishing in both branches removes the code screen, so Back does not
                            // return to it.
                            finish();
                        }

                    }
                });


    }


    /**
     * Sends the same phone and code fields to BIND_PHONE; on success it only finishes this screen
     * and stores no session data.
     */
    private void bindPhone(String phone, String smsCode) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.BIND_PHONE)
                .params("phone", phone)
                .params("captcha", smsCode)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        finish();
                    }


                    @Override
                    public void onStart(Request<LzyResponse<CommonBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        // Error handling is left to JsonCallback.
                        super.onError(response);
                    }
                });

    }


    /**
     * Posts only the phone number to SEND_CODE. The countdown restarts only on success; on failure
     * tv_time keeps its current state.
     */
    private void getCode() {
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.SEND_CODE)
                .params("phone", phone)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        recordTime();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer drops every task scheduled on it and ends its thread, so no further
        // ticks are posted after the activity is gone.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private Timer mTimer;
    /**
     * A Handler built with no arguments uses the looper of the thread creating the activity (the
     * main thread), so handleMessage may touch views. arg1 carries the seconds left: 0 re-enables
     * the resend label, and any other value shows the count and disables it. The null check covers
     * a tick that arrives after the views have been unbound.
     */
    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null != tv_time) {
                if (msg.arg1 == 0) {
                    tv_time.setText("重新发送");
                    tv_time.setEnabled(true);
                } else {
                    tv_time.setText("重新发送（" + Integer.toString(msg.arg1) + "s）");
                    tv_time.setEnabled(false);
                }
            }
        }
    };

    /**
     * 开始倒计时
     */
    public void recordTime() {
        // One Timer is created lazily and reused; each call schedules a new task on it.
        if (null == mTimer) mTimer = new Timer();

        TimerTask timerTask = new TimerTask() {
            // The count is decremented before it is posted. The first tick, with no delay, shows
            // 59, and the sixtieth tick shows 0 and re-enables the label. The next tick drops to
            // -1 and cancels the task, so the label stays locked for about 60 seconds.
            private int remainingSeconds = 60;

            public void run() {
                remainingSeconds--;
                if (remainingSeconds < 0) {
                    cancel();
                    return;
                } else {
                    if (null != countDownHandler)
                        countDownHandler.obtainMessage(0, remainingSeconds, 0)
                                .sendToTarget();
                }

            }
        };
        // Zero initial delay, then one tick every 1000 ms on the timer thread.
        mTimer.schedule(timerTask, 0, 1000);
    }

}
