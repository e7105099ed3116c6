/*
 * Handles the second step of account deletion by showing the stored phone number, sending a
 * verification code to it, and submitting that code with the phone to delete the account. A
 * StartTime countdown bound to the code button is created in initView, started only after a code
 * request succeeds, and cancelled in onDestroy. On successful deletion it clears the saved user id
 * and posts event 1003 before closing.
 */
package com.soldatec.penglive.mine.set;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.EventData;
import com.kd.current.bean.UserBean;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.StartTime;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityDeleteCodeBinding;
import com.soldatec.penglive.utlis.AppInter;

import org.greenrobot.eventbus.EventBus;

public class DeleteCodeActivity extends AppActivity<ActivityDeleteCodeBinding> {
    StartTime startTime;

    @Override
    protected void initView() {
        init(getString(R.string.set_txt_phone_up));
        // 60000 ms in total with 1000 ms ticks gives a 60-second countdown shown on deleteTvCode.
        startTime = new StartTime(60000, 1000, vBind.deleteTvCode, this, null);

        vBind.deleteTvPhone.setText("手机号：  " + SharedUtil.read("userPhone", null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops further ticks on a destroyed screen, and nulling the field makes a late
        // send-code callback skip start.
        if (startTime != null) {
            startTime.cancel();
            startTime = null;
        }
    }

    public void deleteClick(View view) {
        switch (view.getId()) {

            case R.id.delete_tv_user://注销账号
                // A blank or whitespace-only code is refused before any request is made.
                if (StringUtils.isSpace(vBind.deleteXtCode.getTextEx())) {
                    ToastUtils.showShort(getString(R.string.login_txt_code_hint));
                } else {
                    showProgress(true);
                    AppInter.deleteUser(SharedUtil.read("userPhone", null), vBind.deleteXtCode.getTextEx(), this, new InterCallback<UserBean>() {
                        @Override
                        public void onSucceed(String keyCode, UserBean userBean) {
                            closeProgress();
                            ToastUtils.showShort("注销成功");
                            // userId is cleared before event 1003 is posted, the same event code
                            // SetActivity posts when the user logs out.
                            SharedUtil.save("userId", null);

                            EventData eventData = new EventData();
                            eventData.eventCode = 1003;
                            EventBus.getDefault().post(eventData);
                            finish();
                        }
                    });
                }
                break;

            case R.id.delete_tv_code://获取验证码
                // The countdown starts only inside onSucceed, so the button is not locked until
                // the server has accepted the request.
                AppInter.sendCode(SharedUtil.read("userPhone", null), new InterCallback<UserBean>() {
                    @Override
                    public void onSucceed(String keyCode, UserBean userBean) {
                        //开始计时
                        if (startTime != null) {
                            startTime.start();
                        }
                    }
                }, this);
                break;
        }
    }
}
