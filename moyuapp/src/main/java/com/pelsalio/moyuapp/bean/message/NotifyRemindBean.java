/*
 * Reports whether a stored timestamp lies on a different calendar day from now, which isCanShow
 * treats as allowed to show.
 */
package com.pelsalio.moyuapp.bean.message;

import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;

public class NotifyRemindBean {

    private long oldTime;


    public NotifyRemindBean(long oldTime) {
        this.oldTime = oldTime;

    }

    /**
     * 是否可以显示
     *
     * @return true 可以显示
     */
    public boolean isCanShow() {
        return !isToday(oldTime);
    }


    /**
     * 判断是不是当天的
     */
    private boolean isToday(long time) {
        // Days are compared as yyyy-MM-dd strings in the default time zone. A time from earlier
        // today matches and returns true, while a time from any other day, past or future, returns
        // false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String oldDay = simpleDateFormat.format(time);
        String nowDay = simpleDateFormat.format(System.currentTimeMillis());

        Logger.d(" -- oldDay -- "+oldDay);
        Logger.d(" -- nowDay -- "+nowDay);

        if(oldDay.equals(nowDay)){
            return true;
        }
        return false;
    }

    public long getOldTime() {
        return oldTime;
    }

    public void setOldTime(long oldTime) {
        this.oldTime = oldTime;
    }


}
