/*
 * Holds string constants for group and sex filters and for server error codes. The error codes are
 * compared with equals against a response's code, as JsonAllCallback does with E401. One helper
 * records a user verification status.
 */
package com.kd.current.net;

import com.kd.current.bean.EventData;
import com.kd.current.util.SharedUtil;

import org.greenrobot.eventbus.EventBus;

public class AppErrorBean {
    public static final String groupProfit = "profit";
    public static final String groupConsume = "consume";

    public static final String sexMale = "male";
    public static final String sexFemale = "female";
    public static final String sexAll = "all";

    //用户认证状态(服务)成功
    public static void userRealSave(int type){
        // The int is stored as its decimal string, and it is saved before the event with code 2009
        // is posted on the default EventBus.
        SharedUtil.save("userRealStatus",String.valueOf(type));
        EventData eventData =new EventData();
        eventData.eventCode = 2009;
        EventBus.getDefault().post(eventData);
    }

    //表示未准备好
    public static final String E0 = "E0";
    //表示请求参数错误。
    public static final String E400 = "E400";
    //缺失 token，token 非法或 token 过期
    public static final String E401 = "E401";
    //账户被禁用
    public static final String E403 = "E403";

    public static final String E404="E404";
    //405
    public static final String E405="E405";
    //本地错误408
    public static final String E408="E408";
    //422表示请求数据的有效性校验失败
    public static final String E422="E422";
    // 429限流
    public static final String E429="E429";
    //绑定和换绑定的特殊校验
    public static final String E4801="E4801";
    public static final String E4802="E4802";

    //本地截取token成功
    public static final String E4894="E4894";

}
