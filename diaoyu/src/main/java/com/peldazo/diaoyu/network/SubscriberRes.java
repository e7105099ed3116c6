package com.peldazo.diaoyu.network;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.SmartRefreshView;
import com.peldazo.diaoyu.utils.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives one HttpUtils answer. The body {code, data, msg?} is read on the network thread; code
 * 200 gives onSuccess(data as T) then completeDialog(), anything else onError, all on the main
 * thread. T is taken from the anonymous subclass's type argument.
 */
public abstract class SubscriberRes<T> {
    private static final Gson GSON = new Gson();
    private final View loadingView;
    private final SmartRefreshView refreshView;

    public SubscriberRes(View loadingView) {
        this.loadingView = loadingView;
        this.refreshView = null;
    }

    public SubscriberRes(SmartRefreshView refreshView) {
        this.loadingView = null;
        this.refreshView = refreshView;
    }

    public abstract void onSuccess(T data);

    public void completeDialog() {
    }

    /** Logs the failure, shows the server's message when it sent one and closes the view's dialog. */
    public void onError(Throwable e) {
        LogUtils.e("request failed: " + e);
        if (e instanceof ServerException && !TextUtils.isEmpty(e.getMessage())) {
            Toast.makeText(loadingView != null ? loadingView.getContext() : BaseApp.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (refreshView != null) {
            refreshView.hideDyDialog();
        }
    }

    void deliver(String body) {
        T data;
        try {
            JsonObject root = JsonParser.parseString(body).getAsJsonObject();
            int code = root.has("code") ? root.get("code").getAsInt() : -1;
            if (code != 200) {
                JsonElement msg = root.get("msg");
                fail(new ServerException(code, msg != null && msg.isJsonPrimitive() ? msg.getAsString() : null));
                return;
            }
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            data = GSON.fromJson(root.get("data"), type);
        } catch (RuntimeException e) {
            fail(e);
            return;
        }
        OkGo.getInstance().getDelivery().post(() -> {
            onSuccess(data);
            completeDialog();
        });
    }

    void fail(Throwable e) {
        OkGo.getInstance().getDelivery().post(() -> onError(e));
    }

    /** An answer whose code is not 200. */
    public static class ServerException extends RuntimeException {
        public final int code;

        public ServerException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
