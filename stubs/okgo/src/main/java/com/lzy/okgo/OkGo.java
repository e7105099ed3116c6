// Stand-in for OkGo 3.x (com.lzy.okgo.OkGo): the entry point; requests run on OkHttp 3.12.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private Application context;
    private OkHttpClient client;
    private Handler delivery;
    private final com.lzy.okgo.model.HttpParams commonParams = new com.lzy.okgo.model.HttpParams();
    /** Converted results of FIRST_CACHE_THEN_REQUEST calls by cache key, with the time stored (in memory: each app starts empty). */
    public final java.util.Map<String, Object[]> cache = new java.util.concurrent.ConcurrentHashMap<>();

    public static OkGo getInstance() { return INSTANCE; }

    public OkGo init(Application app) {
        if (app != context) cache.clear();
        context = app;
        return this;
    }

    public Application getContext() { return context; }

    /** Params sent with every request from now on (a request's own value for a key wins). */
    public OkGo addCommonParams(com.lzy.okgo.model.HttpParams p) {
        if (p != null) synchronized (commonParams) { commonParams.urlParamsMap.putAll(p.urlParamsMap); commonParams.fileParamsMap.putAll(p.fileParamsMap); }
        return this;
    }

    public com.lzy.okgo.model.HttpParams getCommonParams() { return commonParams; }

    public synchronized Handler getDelivery() {
        if (delivery == null) delivery = new Handler(Looper.getMainLooper());
        return delivery;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) { client = okHttpClient; return this; }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
        return client;
    }

    /** Cancels every queued or running call whose tag equals the given one; their callbacks are not delivered. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        List<Call> calls = new ArrayList<>(getOkHttpClient().dispatcher().queuedCalls());
        calls.addAll(getOkHttpClient().dispatcher().runningCalls());
        for (Call c : calls) if (tag.equals(c.request().tag())) c.cancel();
    }

    public static <T> GetRequest<T> get(String url) { return new GetRequest<>(url); }
    public static <T> PostRequest<T> post(String url) { return new PostRequest<>(url); }
    public static <T> PatchRequest<T> patch(String url) { return new PatchRequest<>(url); }
    public static <T> DeleteRequest<T> delete(String url) { return new DeleteRequest<>(url); }
}
