// Stand-in for MobTech's SMS verification SDK (cn.smssdk.SMSSDK): keeps one generated 6-digit code per phone in memory
// (readable through sentCode) and reports each step to the registered handlers on the main thread.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int RESULT_ERROR = 0, RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2, EVENT_SUBMIT_VERIFICATION_CODE = 3;
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void registerEventHandler(EventHandler h) { if (h != null && !handlers.contains(h)) handlers.add(h); }

    public static void unregisterEventHandler(EventHandler h) { handlers.remove(h); }

    public static void unregisterAllEventHandler() { handlers.clear(); }

    /** Sends (here: generates and keeps) a new code for the phone, unless listener answers true. */
    public static void getVerificationCode(String country, String phone, String tempCode, OnSendMessageHandler listener) {
        if (phone == null || !phone.matches("\\d{5,20}")) { fail(EVENT_GET_VERIFICATION_CODE, 603, "请填写正确的手机号码"); return; }
        if (listener != null && listener.onSendMessage(country, phone)) return;
        codes.put(key(country, phone), String.format("%06d", random.nextInt(1000000)));
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    /** Completes when code equals the last code sent to the phone (a code is good once), else fails with status 468. */
    public static void submitVerificationCode(String country, String phone, String code) {
        String k = key(country, phone), sent = codes.get(k);
        if (sent == null || !sent.equals(code)) { fail(EVENT_SUBMIT_VERIFICATION_CODE, 468, "需要校验的验证码错误"); return; }
        codes.remove(k);
        HashMap<String, Object> data = new HashMap<>();
        data.put("country", country);
        data.put("phone", phone);
        report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
    }

    /** The code last sent to the phone and not yet used, or null (for tests, standing in for reading the SMS). */
    public static String sentCode(String country, String phone) { return codes.get(key(country, phone)); }

    private static String key(String country, String phone) { return (country == null ? "" : country) + "-" + phone; }

    private static void fail(int event, int status, String detail) {
        report(event, RESULT_ERROR, new Throwable("{\"status\":" + status + ",\"detail\":\"" + detail + "\"}"));
    }

    private static void report(int event, int result, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> { for (EventHandler h : handlers) h.afterEvent(event, result, data); });
    }
}
