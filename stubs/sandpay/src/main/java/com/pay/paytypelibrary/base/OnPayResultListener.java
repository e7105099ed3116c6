// Stand-in for the SandPay cashier's OnPayResultListener.
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onSuccess(OrderInfo orderInfo);
    void onError(String retMsg);
}
