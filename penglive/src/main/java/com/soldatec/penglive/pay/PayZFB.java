/*
 * Sends a payment order string to the pay call and turns its status map into one EventData, posted
 * on the default EventBus under EVENT_BUS_ZFB_PAY, with a short toast. Status 9000 counts as
 * success, 6001 as cancel, and anything else as failure.
 */
package com.soldatec.penglive.pay;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.EventData;
import com.kd.current.util.StaticClass;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import local.stubs.pay.PayStandIn;

/**
 * 支付宝支付：把服务端签好的订单串交给支付，结果以事件 105 发出
 */
public class PayZFB {

    Context context;

    public PayZFB(Context context) {
        this.context = context;
    }

    public void payZfb(String orderInfo) {
        // The result map is read right away, so the pay call has finished by this line.
        Map<String, String> result = PayStandIn.pay(orderInfo);
        String status = result.get("resultStatus");
        EventData eventData = new EventData();
        eventData.eventCode = StaticClass.EVENT_BUS_ZFB_PAY;
        if ("9000".equals(status)) {
            eventData.appPayCode = StaticClass.EVENT_BUS_PAY_SUCCESS;
            eventData.message = "支付成功";
            ToastUtils.showShort("支付成功");
        } else if ("6001".equals(status)) {
            eventData.appPayCode = StaticClass.EVENT_BUS_PAY_CANCEL;
            eventData.message = "取消支付";
            ToastUtils.showShort("取消支付");
        } else {
            eventData.appPayCode = StaticClass.EVENT_BUS_PAY_FAIL;
            eventData.message = result.get("memo");
            ToastUtils.showShort("支付失败");
        }
        // All three branches share eventCode, so subscribers tell them apart by appPayCode.
        EventBus.getDefault().post(eventData);
    }
}
