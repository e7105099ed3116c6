package com.kd.current.util;

/**
 * Result of an upload.
 */
public interface ImgCallback<T> {
    void onSucceed(T t);
}
