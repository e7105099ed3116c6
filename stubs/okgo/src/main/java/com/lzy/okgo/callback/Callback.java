// Stand-in for OkGo 3.x callback.Callback: converter plus lifecycle of one request.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    /** Runs on OkHttp's thread; its result becomes {@link Response#body()}; a throw ends in onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;
    void onStart(Request<T, ? extends Request> request);
    void onSuccess(Response<T> response);
    /** The stored result of an earlier identical request (CacheMode.FIRST_CACHE_THEN_REQUEST), handed back before the call. */
    default void onCacheSuccess(Response<T> response) {}
    void onError(Response<T> response);
    void onFinish();
}
