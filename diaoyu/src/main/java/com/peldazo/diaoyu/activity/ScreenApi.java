/*
 * Static helpers for the plain screens' requests and JSON answers. me() starts a parameter map
 * with the member id. post() and upload() send that map and pass the data of a code-200 answer to
 * Done, and rows(), str() and as() read that data. local() points server URLs at the configured
 * server address.
 */
package com.peldazo.diaoyu.activity;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.LogUtils;
import com.peldazo.diaoyu.utils.ToolsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Requests of the plain screens: the map goes encrypted as "parameter" (plus an optional file) to
 * /api.php/&lt;action&gt;; an answer with code 200 hands its data to the callback, anything else toasts.
 */
public final class ScreenApi {
    private static final String BASE = "http://server.example/api.php/";

    /**
     * Called on success with the answer's data element, which is null or JSON null when the answer
     * carries none.
     */
    public interface Done {
        void ok(JsonElement data);
    }

    /** A parameter map holding the signed-in member. */
    public static HashMap<String, Object> me() {
        // Returns a new mutable map on each call, so callers can add their own keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        return map;
    }

    public static void post(Context ctx, String action, Map<String, Object> param, Done done) {
        // The same request without a file part.
        upload(ctx, action, param, null, null, done);
    }

    public static void upload(Context ctx, String action, Map<String, Object> param, String key, File file, Done done) {
        HttpParams params = new HttpParams();
        params.put("parameter", GeneralUtil.encryptParams(param));
        // The file goes as a multipart part under key; key is used only when file is not null.
        if (file != null) params.put(key, file);
        OkGo.<String>post(BASE + action).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A finishing Activity gets neither the callback nor a toast.
                if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) return;
                String msg = "请求失败";
                try {
                    JsonObject root = JsonParser.parseString(response.body()).getAsJsonObject();
                    // Only code 200 counts as success; a missing code, any other value or a
                    // non-object body leads to the toast.
                    if (root.has("code") && root.get("code").getAsInt() == 200) {
                        done.ok(root.get("data"));
                        return;
                    }
                    if (root.has("msg") && root.get("msg").isJsonPrimitive()) msg = root.get("msg").getAsString();
                } catch (RuntimeException e) {
                    LogUtils.e(action + ": " + e);
                }
                // msg is the server's own message when it sent one as a primitive, and the default
                // text otherwise.
                ToolsUtils.toast(ctx, msg);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures toast even when the screen is closing.
                ToolsUtils.toast(ctx, "网络连接错误");
            }
        });
    }

    /** The rows of a list answer: the data array itself, or the array under "list". */
    public static List<JsonObject> rows(JsonElement data) {
        List<JsonObject> rows = new ArrayList<>();
        // Example: an object whose "list" holds two objects and a bare array of two objects both
        // yield two rows.
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("list")) {
            data = data.getAsJsonObject().get("list");
        }
        if (data != null && data.isJsonArray()) {
            JsonArray array = data.getAsJsonArray();
            // Elements that are not objects are dropped. Null, a primitive, or an object without
            // "list" yields an empty list, never null.
            for (JsonElement e : array) if (e.isJsonObject()) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** A field as text ("" when absent or null). */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        // A number 12 becomes "12" and true becomes "true"; an object or array comes back as its
        // JSON text.
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static <T> T as(JsonElement data, Class<T> type) {
        // Makes a new Gson on each call and converts the element into the given class.
        return new Gson().fromJson(data, type);
    }

    /** A page or stream URL of the server moved to the server setting (the path stays). */
    public static String local(String url) {
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        // A null or unparseable URL comes back unchanged.
        if (u == null) return url;
        HttpUrl s = BaseApp.server();
        // Only the scheme, host and port are replaced; path, query and fragment stay, so the same
        // path is now requested from the configured server.
        return u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build().toString();
    }
}
