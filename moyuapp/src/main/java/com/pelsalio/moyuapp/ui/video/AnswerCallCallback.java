package com.pelsalio.moyuapp.ui.video;

import android.app.Activity;

import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.utils.ToastUtil;

import java.lang.ref.WeakReference;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/** Result of answering the ringing call from VideoCallActivity: success waits for the accepted event; failure ends the call and closes the screen. */
public class AnswerCallCallback implements ResultCallback<Void> {
    private final WeakReference<Activity> ref;

    public AnswerCallCallback(Activity activity) {
        ref = new WeakReference<>(activity);
    }

    @Override
    public void onSuccess(Void result) {
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Activity a = ref.get();
        if (a == null || a.isFinishing()) return;
        a.runOnUiThread(() -> {
            ToastUtil.showToast("接听失败");
            CallManager.getInstance().handUpAllCall(null);
            if (!a.isFinishing()) a.finish();
        });
    }
}
