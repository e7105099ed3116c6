// Stand-in for OkGo 3.x model.Response: the converted body or the failure of one call.
package com.lzy.okgo.model;

/**
 * Lacks OkGo's isFromCache, headers(), message() and getRawCall().
 */
public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response raw) { this.body = body; this.exception = exception; this.rawResponse = raw; }

    public static <T> Response<T> success(T body, okhttp3.Response raw) { return new Response<>(body, null, raw); }
    public static <T> Response<T> error(Throwable e, okhttp3.Response raw) { return new Response<>(null, e, raw); }

    public T body() { return body; }
    public int code() { return rawResponse == null ? -1 : rawResponse.code(); }
    public Throwable getException() { return exception; }
    public boolean isSuccessful() { return exception == null; }
    public okhttp3.Response getRawResponse() { return rawResponse; }
}
