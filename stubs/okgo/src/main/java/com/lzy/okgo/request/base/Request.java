// Stand-in for OkGo 3.x request.base.Request: builds one OkHttp call and delivers its result on the main thread.
package com.lzy.okgo.request.base;

import android.os.Looper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();

    protected Request(String url) { this.url = url; }

    public String getUrl() { return url; }
    public Object getTag() { return tag; }

    public R tag(Object tag) { this.tag = tag; return (R) this; }
    public R headers(HttpHeaders h) { headers.put(h); return (R) this; }
    public R headers(String key, String value) { headers.put(key, value); return (R) this; }

    public R params(Map<String, String> map) {
        if (map != null) for (Map.Entry<String, String> e : map.entrySet()) if (e.getValue() != null) params.put(e.getKey(), e.getValue());
        return (R) this;
    }

    /** Copies the values and files of p into this request (later changes to p do not reach it). */
    public R params(com.lzy.okgo.model.HttpParams p) {
        if (p != null) { params.putAll(p.urlParamsMap); fileParams.putAll(p.fileParamsMap); }
        return (R) this;
    }

    public R params(String key, File file) { if (file != null) fileParams.put(key, file); return (R) this; }

    /** isReplace is accepted and ignored: a key holds one value, the last one set. */
    public R params(String key, String value, boolean... isReplace) { if (key != null && value != null) params.put(key, value); return (R) this; }
    public R params(String key, int value, boolean... isReplace) { return params(key, String.valueOf(value)); }
    public R params(String key, long value, boolean... isReplace) { return params(key, String.valueOf(value)); }
    public R params(String key, float value, boolean... isReplace) { return params(key, String.valueOf(value)); }
    public R params(String key, double value, boolean... isReplace) { return params(key, String.valueOf(value)); }
    public R params(String key, boolean value, boolean... isReplace) { return params(key, String.valueOf(value)); }
    public R params(String key, char value, boolean... isReplace) { return params(key, String.valueOf(value)); }

    /**
     * DEFAULT stores nothing here, like NO_CACHE, whereas OkGo's DEFAULT follows HTTP cache rules;
     * FIRST_CACHE_THEN_REQUEST results live in memory, not in OkGo's database.
     */
    protected com.lzy.okgo.cache.CacheMode cacheMode = com.lzy.okgo.cache.CacheMode.NO_CACHE;
    protected String cacheKey;
    protected long cacheTime = -1;

    public R cacheMode(com.lzy.okgo.cache.CacheMode mode) { cacheMode = mode; return (R) this; }
    public R cacheKey(String key) { cacheKey = key; return (R) this; }
    /** How long (ms) a stored result may be handed back; -1: always. */
    public R cacheTime(long ms) { cacheTime = ms; return (R) this; }

    private String cacheKeyOrUrl() { return cacheKey != null ? cacheKey : url + params; }

    /** The OkHttp request for this call (url, params, headers, tag). */
    public okhttp3.Request toOkRequest() {
        com.lzy.okgo.model.HttpParams common = OkGo.getInstance().getCommonParams();
        synchronized (common) {
            // Common params are read at send time here, while OkGo copies them in when the request
            // object is created.
            for (Map.Entry<String, String> e : common.urlParamsMap.entrySet()) params.putIfAbsent(e.getKey(), e.getValue());
            for (Map.Entry<String, File> e : common.fileParamsMap.entrySet()) fileParams.putIfAbsent(e.getKey(), e.getValue());
        }
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) b.header(e.getKey(), e.getValue());
        build(b);
        return b.build();
    }

    protected abstract void build(okhttp3.Request.Builder builder);

    /** onStart runs on the main thread before the call is queued; the result comes back on the main thread. */
    public void execute(final Callback<T> callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) { HttpUtils.runOnUiThread(() -> execute(callback)); return; }
        callback.onStart(this);
        final boolean cached = cacheMode == com.lzy.okgo.cache.CacheMode.FIRST_CACHE_THEN_REQUEST;
        final String key = cacheKeyOrUrl();
        if (cached) {
            Object[] hit = OkGo.getInstance().cache.get(key);
            if (hit != null && (cacheTime < 0 || System.currentTimeMillis() - (Long) hit[1] <= cacheTime)) {
                final Response<T> r = Response.success((T) hit[0], null);
                HttpUtils.runOnUiThread(() -> callback.onCacheSuccess(r));
            }
        }
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(toOkRequest());
        } catch (RuntimeException e) {
            deliver(null, callback, Response.error(e, null));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            // OkGo retries a timed-out call up to its retry count; this stub never retries.
            @Override public void onFailure(Call c, IOException e) { deliver(c, callback, Response.error(e, null)); }

            @Override public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> result;
                try {
                    okhttp3.ResponseBody body = raw.body();
                    // A 404 or 5xx with a body still reaches convertResponse here, while OkGo
                    // sends 404 and any 5xx straight to onError.
                    if (!raw.isSuccessful() && (body == null || body.contentLength() == 0))
                        throw new HttpException("HTTP " + raw.code() + " " + raw.message());
                    result = Response.success(callback.convertResponse(raw), raw);
                    if (cached && result.body() != null) OkGo.getInstance().cache.put(key, new Object[]{result.body(), System.currentTimeMillis()});
                } catch (Throwable t) {
                    result = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                deliver(c, callback, result);
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> result) {
        HttpUtils.runOnUiThread(() -> {
            if (call != null && call.isCanceled()) return;
            if (result.isSuccessful()) callback.onSuccess(result); else callback.onError(result);
            callback.onFinish();
        });
    }
}
