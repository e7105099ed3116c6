/*
 * Base OkGo callback for JSON requests. onStart adds a bearer token header before each request,
 * convertResponse finds the target type and hands the body to JsonConvert, and onError picks one
 * toast by cause. For server exceptions onError also routes the code to a dialog or logout before
 * calling onFailed. Subclasses supply onSuccess and may override onFailed.
 */
package com.pelsalio.moyuapp.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.dialog.PayDialog;
import com.pelsalio.moyuapp.dialog.KickedOfflineDialog;
import com.pelsalio.moyuapp.utils.LoginOutUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.Utils;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.pelsalio.moyuapp.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.TreeMap;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Class<T> clazz;
    private Type type;
    /**
     * True by default; only the boolean constructor can turn off the error toasts and the onFailed
     * call.
     */
    private boolean isShowError = true;
    /**
     * One dialog per callback instance, created lazily by kickedOffline.
     */
    private KickedOfflineDialog mLogOutDialog;


    public JsonCallback() {
    }

    public JsonCallback(boolean isShow) {
        isShowError = isShow;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {

        // An explicit type wins over an explicit class; with neither, the type is read from the
        // generic superclass, which needs a parameterised subclass such as new
        // JsonCallback<Foo>(){}; otherwise the cast to ParameterizedType fails.
        if (type != null) return new JsonConvert<T>(type).convertResponse(response);
        if (clazz != null) return new JsonConvert<T>(clazz).convertResponse(response);
        Type genType = getClass().getGenericSuperclass();
        // Stores the resolved type so later calls skip the reflection and take the first branch.
        type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        return new JsonConvert<T>(type).convertResponse(response);
    }

    /**
     * Reuses the same dialog once created: status is used only on first creation, so a later call
     * with another status just shows the old dialog again if it is hidden.
     */
    public void kickedOffline(int status) {
        if (mLogOutDialog == null) {
            mLogOutDialog = new KickedOfflineDialog(ActivityUtils.getTopActivity(), status);
            mLogOutDialog.show();
        } else {
            if (!mLogOutDialog.isShowing()) {
                mLogOutDialog.show();
            }
        }
    }

    private void errorRoute(Response<T> response) {
        // The cast assumes the exception is a MyServerException; onError checks this before
        // calling.
        MyServerException exception = (MyServerException) response.getException();
        int code = exception.getCode();
        switch (code) {
            // 99999 and 100009 match the HttpResponseErrorCode constants; 100020 logs the user
            // out, and any other code does nothing here beyond the toast onError shows.
            case 99999:
                kickedOffline(0);
                break;
            case 100009:
                PayDialog payDialog = new PayDialog(ActivityUtils.getTopActivity(), 0);
                payDialog.show();
                break;
            case 100020:
                LoginOutUtils.getInstance().loginOut();
                break;
        }
    }

    /**
     * Hook with an empty default; onError calls it with a fixed message and -1 whatever the cause.
     */
    public void onFailed(String msg, int code) {

    }

    /**
     * Joins entries in TreeMap key order as key=value& and then appends the key suffix before MD5:
     * {b=2, a=1} gives "a=1&b=2&key=..." hashed.
     */
    private String getSign(TreeMap<String, String> map) {
        String s = "";
        for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
            s += stringStringEntry.getKey() + "=" + stringStringEntry.getValue() + "&";
        }
        String s1 = Utils.md5(s + "key=base64:SIGN_KEY_PLACEHOLDER");
        return s1;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Logger.d("okgo", this.isShowError + ">>" + response);
        if (isShowError) {

            // Checks run in this order and only the first match shows a toast: an LzyResponse
            // body, then a server exception, then HTTP 500, then an unknown host.
            if (response.body() != null && response.body() instanceof LzyResponse) {//接口异常

                if (!TextUtils.isEmpty(((LzyResponse) response.body()).res_info))
                    ToastUtil.showToast(((LzyResponse) response.body()).res_info);
            } else if (response.getException() != null && response.getException() instanceof MyServerException) {

                errorRoute(response);
                MyServerException exception = (MyServerException) response.getException();
                ToastUtil.showToast(exception.getMsg());

            } else if (response.getRawResponse() != null && response.getRawResponse().code() == 500) {
                ToastUtil.showToast("请求错误，请重试或联系客服解决");
            } else if (response.getException() instanceof UnknownHostException) {
                ToastUtil.showToast("网络不可用~");
            }
            // Runs for every error while isShowError is true, even when no branch above matched.
            onFailed("网络异常，请检查网络。", -1);

        }

    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);

        // The token is read when each request starts, so a token saved after the callback was
        // built is still sent.
        request.headers("Authorization", "Bearer " + Shareds.getInstance().getToken());
    }

}
