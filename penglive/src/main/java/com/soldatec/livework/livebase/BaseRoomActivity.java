/*
 * Base activity for the live screens. It registers itself with ActivityManager from onCreate to
 * onDestroy and keeps one lazily made ProgressDialog. It also receives request results as
 * ApiResult: E401/E403 end the session and post event 1003, while any other error or failure
 * closes the dialog and toasts the message.
 */
package com.soldatec.livework.livebase;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.EventData;
import com.kd.current.net.ApiResult;
import com.kd.current.util.ActivityManager;
import com.kd.current.util.SharedUtil;
import com.lzy.okgo.OkGo;
import com.soldatec.livework.utils.ProgressDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the live screens: the progress dialog and the request error handling, with the same logout on E401/E403
 * as the app's other screens.
 */
public class BaseRoomActivity extends AppCompatActivity implements ApiResult {
    public ProgressDialog mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getActivityManager().putActivity(this);
    }

    public void showProgress(boolean cancel) {
        // No dialog is created or shown once the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) return;
        if (mProgress == null) mProgress = new ProgressDialog(this);
        mProgress.setCancelable(cancel);
        if (!mProgress.isShowing()) mProgress.show();
    }

    public void closeProgress() {
        if (mProgress != null && mProgress.isShowing()) mProgress.dismiss();
    }

    @Override
    public void onError(String code, String url, String msg) {
        closeProgress();
        // First the tracked activities are closed and the stored userId is cleared. Then event
        // 1003 is posted, which MainActivity's subscriber handles by logging out and returning to
        // the home tab.
        if ("E401".equals(code) || "E403".equals(code)) {
            ActivityManager.getActivityManager().exit();
            SharedUtil.save("userId", null);
            EventData exit = new EventData();
            exit.eventCode = 1003;
            EventBus.getDefault().post(exit);
            ToastUtils.showShort("登录失效");
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onFail(String code, String url, String msg) {
        closeProgress();
        ToastUtils.showShort(msg);
    }

    @Override
    public boolean onContinue() {
        // Returns true once the activity is finishing or destroyed.
        return isFinishing() || isDestroyed();
    }

    @Override
    protected void onDestroy() {
        closeProgress();
        // Cancels every OkGo request tagged with this activity before it leaves ActivityManager.
        OkGo.getInstance().cancelTag(this);
        ActivityManager.getActivityManager().removeActivity(this);
        super.onDestroy();
    }
}
