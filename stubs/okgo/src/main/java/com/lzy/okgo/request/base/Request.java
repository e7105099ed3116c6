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

    /** The OkHttp request for this call (url, params, headers, tag). */
    public okhttp3.Request toOkRequest() {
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
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(toOkRequest());
        } catch (RuntimeException e) {
            deliver(null, callback, Response.error(e, null));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override public void onFailure(Call c, IOException e) { deliver(c, callback, Response.error(e, null)); }

            @Override public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> result;
                try {
                    okhttp3.ResponseBody body = raw.body();
                    if (!raw.isSuccessful() && (body == null || body.contentLength() == 0))
                        throw new HttpException("HTTP " + raw.code() + " " + raw.message());
                    result = Response.success(callback.convertResponse(raw), raw);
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
