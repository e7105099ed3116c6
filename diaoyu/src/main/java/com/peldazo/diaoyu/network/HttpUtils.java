/*
 * Builds one POST per API action and hands it to OkGo's shared OkHttp client to run
 * asynchronously. Each public method only fixes the action path. post builds the request, body
 * chooses between a url-encoded form and a multipart form, and the callback passes the raw body
 * text or the failure to the SubscriberRes, which parses it and moves the result to the main
 * thread.
 */
package com.peldazo.diaoyu.network;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's API calls: each POSTs its map to /api.php/&lt;Controller&gt;/&lt;action&gt; through OkGo's
 * client (whose interceptor, set in BaseApp, sends it to the server setting). String values go as a
 * form; when a value is a RequestBody the request is multipart and a key may carry its file name
 * the Retrofit way (name"; filename="x). The answer goes to the SubscriberRes.
 */
public class HttpUtils {
    /**
     * Every action path is appended to this prefix, so login posts to BASE + "Regist/login".
     */
    private static final String BASE = "http://server.example/api.php/";

    /**
     * Each wrapper passes the caller's map through untouched; the presenters shown here put their
     * encrypted fields under one "parameter" key.
     */
    public static <T> void my(SubscriberRes<T> s, HashMap<String, Object> map) { post("User/index", s, map); }

    public static <T> void change(SubscriberRes<T> s, HashMap<String, Object> map) { post("User/change", s, map); }

    public static <T> void changeStore(SubscriberRes<T> s, HashMap<String, Object> map) { post("Store/change", s, map); }

    public static <T> void withdraw(SubscriberRes<T> s, HashMap<String, Object> map) { post("User/doChange", s, map); }

    public static <T> void checkNew(SubscriberRes<T> s, HashMap<String, Object> map) { post("Index/checkNew", s, map); }

    public static <T> void login(SubscriberRes<T> s, HashMap<String, Object> map) { post("Regist/login", s, map); }

    public static <T> void wechatLogin(SubscriberRes<T> s, HashMap<String, Object> map) { post("Regist/wechatLogin", s, map); }

    public static <T> void token(SubscriberRes<T> s, HashMap<String, Object> map) { post("Regist/getsign", s, map); }

    public static <T> void bind(SubscriberRes<T> s, HashMap<String, Object> map) { post("Regist/bind", s, map); }

    public static <T> void forget(SubscriberRes<T> s, HashMap<String, Object> map) { post("Regist/forget", s, map); }

    public static <T> void roomList(SubscriberRes<T> s, HashMap<String, Object> map) { post("Live/roomList", s, map); }

    public static <T> void roomInfo(SubscriberRes<T> s, HashMap<String, Object> map) { post("Live/roomInfo", s, map); }

    public static <T> void bannerList(SubscriberRes<T> s, HashMap<String, Object> map) { post("Live/bannerList", s, map); }

    public static <T> void refershGps(SubscriberRes<T> s, HashMap<String, Object> map) { post("User/refreshGps", s, map); }

    public static <T> void unread(SubscriberRes<T> s, HashMap<String, Object> map) { post("Message/unread", s, map); }

    public static <T> void noticeList(SubscriberRes<T> s, HashMap<String, Object> map) { post("Message/noticeList", s, map); }

    public static <T> void videoList(SubscriberRes<T> s, HashMap<String, Object> map) { post("Video/videoList", s, map); }

    public static <T> void videoOperate(SubscriberRes<T> s, HashMap<String, Object> map) { post("Video/videoOperate", s, map); }

    public static <T> void newsChange(SubscriberRes<T> s, HashMap<String, Object> map) { post("User/newsChange", s, map); }

    public static <T> void about(SubscriberRes<T> s, HashMap<String, Object> map) { post("User/about", s, map); }

    public static <T> void upgrade(SubscriberRes<T> s, HashMap<String, Object> map) { post("User/upgrade", s, map); }

    public static <T> void pwdChange(SubscriberRes<T> s, HashMap<String, Object> map) { post("User/pwdChange", s, map); }

    public static <T> void orderInfo(SubscriberRes<T> s, HashMap<String, Object> map) { post("Order/orderInfo", s, map); }

    public static <T> void storeList(SubscriberRes<T> s, HashMap<String, Object> map) { post("Store/storeList", s, map); }

    public static <T> void storeInfo(SubscriberRes<T> s, HashMap<String, Object> map) { post("Store/storeInfo", s, map); }

    public static <T> void expressList(SubscriberRes<T> s, HashMap<String, Object> map) { post("Store/expressList", s, map); }

    public static <T> void storeWithdraw(SubscriberRes<T> s, HashMap<String, Object> map) { post("Store/withdraw", s, map); }

    private static void post(String action, SubscriberRes<?> s, Map<String, Object> map) {
        Request request;
        try {
            // Building the body can throw, for example a NullPointerException when map is null;
            // that failure goes to s.fail and no call is made.
            request = new Request.Builder().url(BASE + action).post(body(map)).build();
        } catch (RuntimeException e) {
            s.fail(e);
            return;
        }
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks run off the main
        // thread, and SubscriberRes posts its results back.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                s.fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A null body is passed on as "", which SubscriberRes cannot read as a JSON
                    // object, so that answer ends in fail rather than onSuccess.
                    s.deliver(response.body() == null ? "" : response.body().string());
                } catch (IOException e) {
                    s.fail(e);
                } finally {
                    // Closing in finally releases the connection whether reading the body
                    // succeeded or threw.
                    response.close();
                }
            }
        });
    }

    private static RequestBody body(Map<String, Object> map) {
        boolean multipart = false;
        // A single RequestBody anywhere in the map switches the whole request to multipart, e.g.
        // {token: "a", avatar: <image body>} sends both entries as parts.
        for (Object v : map.values()) multipart |= v instanceof RequestBody;
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                // Null values are skipped rather than sent as "null"; other values are sent as
                // text, so an Integer page of 2 goes as "2".
                if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            if (v == null) continue;
            // Values that are not bodies become parts with no media type that hold their string
            // form.
            RequestBody part = v instanceof RequestBody ? (RequestBody) v : RequestBody.create(null, String.valueOf(v));
            // The key is put between quotes with no escaping, which is what lets a key such as
            // img"; filename="a.jpg add a file name to its part.
            parts.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + e.getKey() + "\""), part);
        }
        return parts.build();
    }
}
