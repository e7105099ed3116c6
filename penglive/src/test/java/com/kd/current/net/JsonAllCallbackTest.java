/*
 * Drives JsonAllCallback with either one canned 200 answer or one thrown failure. It records as
 * text which of onSucceed, onError or onFail was reached, with code and message, and compares that
 * with what each envelope code or failure type should give.
 */
package com.kd.current.net;

import static org.junit.Assert.assertEquals;

import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** How JsonAllCallback maps the server's envelope and network failures onto ApiResult (E401/E403 sign out, E4802 registers...). */
@RunWith(RobolectricTestRunner.class)
public class JsonAllCallbackTest {
    /**
     * Serves both as the request's url and as the url the callback reports.
     */
    static final String URL = "https://api.host.example/android/api/v1/user/loginBySmsCode";

    /** What the screen hears for one answer: a body, or a failure before any body. */
    static String heard(String body, Throwable failure) {
        List<String> seen = new ArrayList<>();
        ApiResult screen = new ApiResult() {
            public boolean onContinue() { return false; }
            public void onError(String code, String url, String msg) { seen.add("error " + code + " " + msg); }
            public void onFail(String code, String url, String msg) { seen.add("fail " + code + " " + msg); }
        };
        JsonAllCallback<DataBaseBean<UserBean>> cb = new JsonAllCallback<DataBaseBean<UserBean>>(URL, screen) {
            // Reached only when the body parsed and the callback treated the envelope as success.
            public void onSucceed(DataBaseBean<UserBean> d) { seen.add("ok " + d.data.user_id); }
        };
        try {
            // A given failure skips building a response and goes straight to onError, as a network
            // error would.
            if (failure != null) throw failure;
            Response raw = new Response.Builder().request(new Request.Builder().url(URL).build()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
            // convertResponse parses the body here. A parse exception thrown here goes to the
            // catch and so to onError.
            cb.onSuccess(com.lzy.okgo.model.Response.success(cb.convertResponse(raw), raw));
        } catch (Throwable t) {
            // The raw response is null, as when no answer arrived.
            cb.onError(com.lzy.okgo.model.Response.error(t, null));
        }
        // Joining with "; " makes a callback that reported twice show both lines, so the equality
        // fails.
        return String.join("; ", seen);
    }

    static String envelope(String code, int status, String msg) {
        // data holds user_id 7 only for status 200. envelope("E401", 401, "x") gives
        // {"code":"E401","message":"x","data":null,"status":401}.
        return "{\"code\":\"" + code + "\",\"message\":\"" + msg + "\",\"data\":" + (status == 200 ? "{\"user_id\":\"7\"}" : "null") + ",\"status\":" + status + "}";
    }

    @Test
    public void envelopesAndFailuresReachTheScreenAsTheCodeSays() {
        assertEquals("ok 7", heard(envelope("0", 200, "success"), null));
        assertEquals("error E401 登录已失效", heard(envelope("E401", 401, "登录已失效"), null));
        assertEquals("error E403 账号已被禁用", heard(envelope("E403", 403, "账号已被禁用"), null));
        assertEquals("error E4802 该手机号未注册", heard(envelope("E4802", 400, "该手机号未注册"), null));
        assertEquals("error E422 验证码错误", heard(envelope("E422", 422, "验证码错误"), null));
        // Cut-off JSON fails parsing. The fail line then has an empty code, hence the double
        // space.
        assertEquals("fail  数据解析错误!", heard("{\"code\":", null));
        assertEquals("fail  网络连接失败,请连接网络!", heard(null, new ConnectException()));
        assertEquals("fail  网络请求超时,请重新上传!", heard(null, new SocketTimeoutException()));
    }
}
