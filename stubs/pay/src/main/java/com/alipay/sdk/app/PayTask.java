// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask: hands the order to PayStandIn (unpaid unless a test sets paid).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.Map;
import local.stubs.pay.PayStandIn;

public class PayTask {
    public PayTask(Activity activity) {}

    /** Answers {resultStatus, memo, result}; showLoading is ignored (no payment screen). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) { return PayStandIn.pay(orderInfo); }
}
