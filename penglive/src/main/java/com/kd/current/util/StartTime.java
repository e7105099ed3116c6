/*
 * Drives a countdown on a TextView: each tick shows the remaining whole seconds and disables the
 * view, and finishing restores a fixed label and enables the view again.
 */
package com.kd.current.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

public class StartTime extends CountDownTimer {

    Context context;
    TextView tvCode;
    String getCode;

    public StartTime(long millisInFuture, long countDownInterval, TextView tvCode, Context context, String getCode) {
        super(millisInFuture, countDownInterval);
        this.tvCode = tvCode;
        this.context = context;
        this.getCode = getCode;
    }

    /**
     * isSpace is true for a null or whitespace-only getCode, which selects the default label;
     * otherwise the seconds come first and getCode follows, so 59500 ms left shows 59 followed by
     * getCode.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        //防止计时过程中重复点击
        if (StringUtils.isSpace(getCode)) {
            tvCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        } else {
            tvCode.setText(millisUntilFinished / 1000 + getCode);
        }
        tvCode.setEnabled(false);
    }

    @Override
    public void onFinish() {
        tvCode.setText("获取验证码");
        tvCode.setEnabled(true);
    }
}
