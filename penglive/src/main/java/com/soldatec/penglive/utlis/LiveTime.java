/*
 * Countdown timer that forwards each tick and the finish to the LiveTimeLister given at
 * construction; the listener must be non-null because both callbacks call it directly.
 */
package com.soldatec.penglive.utlis;

import android.os.CountDownTimer;

public class LiveTime extends CountDownTimer {
    LiveTimeLister liveTimeLister;
    public LiveTime(long millisInFuture, long countDownInterval,LiveTimeLister liveTimeLister) {
        super(millisInFuture, countDownInterval);
        this.liveTimeLister = liveTimeLister;
    }
    /*finish*/
    @Override
    public void onFinish() {
        liveTimeLister.onFinish();
    }
    /*tick*/
    @Override
    public void onTick(long millisUntilFinished) {
        liveTimeLister.onTick(millisUntilFinished);
    }
}
