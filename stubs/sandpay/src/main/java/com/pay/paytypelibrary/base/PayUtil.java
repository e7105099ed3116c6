// Stand-in for the SandPay cashier (PayUtil): a payment that answers unpaid unless a test sets local.stubs.pay.PayStandIn.paid; paid hands back the order for the channel.
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import local.stubs.pay.PayStandIn;

public class PayUtil {
    private PayUtil() {
    }

    public static void CashierPaySingle(Activity activity, String payInfo, OnPayResultListener listener) {
        JSONObject order;
        try {
            order = new JSONObject(payInfo);
        } catch (JSONException | NullPointerException e) {
            order = null;
        }
        JSONObject o = order;
        boolean paid = PayStandIn.paid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (o == null || o.length() == 0) listener.onError("订单信息错误");
            else if (paid) listener.onSuccess(new OrderInfo(o));
            else listener.onError("支付未完成");
        });
    }
}
