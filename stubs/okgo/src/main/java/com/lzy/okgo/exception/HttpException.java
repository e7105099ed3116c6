// Stand-in for OkGo 3.x exception.HttpException: an HTTP failure without a usable body.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    public HttpException(String message) { super(message); }
}
