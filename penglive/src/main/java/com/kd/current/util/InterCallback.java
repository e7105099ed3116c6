package com.kd.current.util;

/**
 * Result of a request: url is the key the caller passed, t the parsed data.
 */
public interface InterCallback<T> {
    void onSucceed(String url, T t);
}
