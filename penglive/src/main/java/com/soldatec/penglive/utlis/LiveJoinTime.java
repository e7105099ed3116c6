/*
 * Counts down and writes the remaining time into one TextView as mm:ss on each tick, then shows
 * 00:00 on finish. formatTime turns each tick's milliseconds into zero-padded minutes and seconds.
 */
package com.soldatec.penglive.utlis;

import android.os.CountDownTimer;
import android.widget.TextView;

public class LiveJoinTime extends CountDownTimer {
   TextView textView;
    public LiveJoinTime(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(formatTime(millisUntilFinished));
    }

    @Override
    public void onFinish() {
       // Set explicitly because the last tick can arrive before the remaining time reaches zero.
       textView.setText("00:00");
    }
    /** 时间格式化* */
    public String formatTime(long millisecond) {
        String strMinute;
        String strSecond;
        // Truncates to whole seconds, so 65,999 ms gives 65 s, shown as 01:05; minutes have no
        // cap, so 3,725,000 ms shows 62:05.
        long secondCount = millisecond / 1000;//转换成秒为单位
        int minute = (int) (secondCount / 60);
        int second = (int) (secondCount % 60);
        //判断时间样式，个位补0
        if (minute < 10) {
            if (second < 10) {
                strMinute = "0" + minute;
                strSecond = "0" + second;
                return strMinute + ":" + strSecond;
            } else {
                strMinute = "0" + minute;
                strSecond = second + "";
                return strMinute + ":" + strSecond;

            }
        } else {
            if (second < 10) {
                strMinute = minute + "";
                strSecond = "0" + second;
                return strMinute + ":" + strSecond;
            } else {
                strMinute = minute + "";
                strSecond = second + "";
                return strMinute + ":" + strSecond;
            }
        }
    }
}
