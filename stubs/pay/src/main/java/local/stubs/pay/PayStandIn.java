// Stand-in for the Alipay app-payment SDK (the payment task that takes an order string and answers a result map): it answers unpaid unless a test sets paid.
package local.stubs.pay;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class PayStandIn {

    /** Only tests set this; the app always meets an unpaid answer. */
    public static boolean paid = false;

    public static final String SUCCESS = "9000";
    public static final String CANCELED = "6001";
    public static final String FAILED = "4000";

    private PayStandIn() {
    }

    /**
     * Pays one order string ("k=v&k=v", as the server signs it) and answers
     * {resultStatus, memo, result (the paid trade under alipay_trade_app_pay_response)}: 4000 for an empty or malformed order, 9000 when paid, else 6001.
     * A paid order that names a notify_url is reported there first, as the payment service tells the merchant's server.
     */
    public static Map<String, String> pay(String orderInfo) {
        Map<String, String> order = parse(orderInfo);
        Map<String, String> result = new HashMap<>();
        if (order.isEmpty()) {
            result.put("resultStatus", FAILED);
            result.put("memo", "订单信息错误");
            result.put("result", "");
        } else if (paid) {
            result.put("resultStatus", SUCCESS);
            result.put("memo", "支付成功");
            String no = order.containsKey("out_trade_no") ? order.get("out_trade_no") : "";
            if (order.containsKey("notify_url")) notify(order.get("notify_url"), "out_trade_no=" + URLEncoder.encode(no, StandardCharsets.UTF_8)
                    + "&total_amount=" + URLEncoder.encode(order.getOrDefault("total_amount", ""), StandardCharsets.UTF_8) + "&trade_status=TRADE_SUCCESS");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\",\"out_trade_no\":\"" + no
                    + "\",\"total_amount\":\"" + (order.containsKey("total_amount") ? order.get("total_amount") : "") + "\"}}");
        } else {
            result.put("resultStatus", CANCELED);
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    /** POSTs the paid order's form to the merchant's notify_url; an unreachable server leaves the order unpaid there. */
    private static void notify(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            // not told: the order stays unpaid on the merchant's side
        }
    }

    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> map = new HashMap<>();
        if (orderInfo == null) {
            return map;
        }
        for (String pair : orderInfo.trim().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else if (!pair.isEmpty()) {
                return new HashMap<>();
            }
        }
        return map;
    }
}
