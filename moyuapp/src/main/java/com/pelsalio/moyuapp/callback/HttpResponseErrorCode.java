/*
 * Named server error codes; JsonCallback's errorRoute switches on the same literal values, 99999
 * and 100009.
 */
package com.pelsalio.moyuapp.callback;

public class HttpResponseErrorCode {
    public static final int ERROR_CODE_LOGIN_TOKEN_EXP_99999 = 99999;    //登录失效
    public static final int ERROR_CODE_100009= 100009;    //开会员弹窗
}
