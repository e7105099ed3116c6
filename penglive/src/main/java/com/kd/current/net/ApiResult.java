/*
 * Outcome hooks called by JsonAllCallback: onContinue before success, and onError or onFail on
 * failure.
 */
package com.kd.current.net;

//接口响应
public interface ApiResult {
    boolean onContinue();
     void onError(String errorCode,String Url,String msg);
     void onFail(String errorCode,String Url,String msg);
}
