package com.peldazo.diaoyu.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;
import com.peldazo.diaoyu.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The Application: sets up OkGo (every request goes to the server setting), the IM kit, JPush and
 * the WeChat API, and holds the signed-in member's store.
 */
public class BaseApp extends Application {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** Placeholder IM app id. */
    public static final int IM_SDK_APP_ID = 0;
    public static IWXAPI api;
    private static BaseApp app;
    private static UserModel model;
    private static HttpUrl server;

    public static Context getContext() {
        return app;
    }

    public static UserModel getModel() {
        if (model == null) model = new UserModel(app);
        return model;
    }

    /**
     * The server setting (string server_url), read here only: every request URL keeps its path
     * but takes this scheme, host and port.
     */
    public static HttpUrl server() {
        if (server == null) server = HttpUrl.get(app.getString(R.string.server_url));
        return server;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme(server().scheme()).host(server().host()).port(server().port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build());
        TUIKit.init(this, IM_SDK_APP_ID, TUIKitConfigs.getConfigs());
        // Signed in elsewhere: MainActivity signs out on "offline".
        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onForceOffline() {
                EventBus.getDefault().post("offline");
            }
        });
        JPushInterface.init(this);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    /**
     * The signed-in member, kept in SharedPreferences: ids = memberId (empty when signed out),
     * weizhi = the start tip, qianming = the wallet amount, type 2 = teenager mode, moneys = growth.
     */
    public static class UserModel {
        private final SharedPreferences sp;

        UserModel(Context context) {
            sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        }

        private String get(String key) {
            return sp.getString(key, "");
        }

        private void put(String key, String value) {
            sp.edit().putString(key, value).apply();
        }

        public String getIds() {
            return get("ids");
        }

        public void setIds(String ids) {
            put("ids", ids);
        }

        public String getUserPhone() {
            return get("userPhone");
        }

        public void setUserPhone(String phone) {
            put("userPhone", phone);
        }

        public String getWeizhi() {
            return get("weizhi");
        }

        public void setWeizhi(String weizhi) {
            put("weizhi", weizhi);
        }

        public String getQianming() {
            return get("qianming");
        }

        public void setQianming(String qianming) {
            put("qianming", qianming);
        }

        public int getType() {
            return sp.getInt("type", 0);
        }

        public void setType(int type) {
            sp.edit().putInt("type", type).apply();
        }

        public String getMoneys() {
            return get("moneys");
        }

        public void setMoneys(String moneys) {
            put("moneys", moneys);
        }

        public void clear() {
            sp.edit().clear().apply();
        }
    }
}
