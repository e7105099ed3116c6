/*
 * Sets up process-wide services when the app starts: the Shareds helper, logging, and a shared
 * OkHttp client for OkGo that redirects every request to the configured server. It also starts the
 * IM client with the app's custom message classes, the local database, emoji support and the
 * LoadSir page states. Analytics is only pre-initialised here. The consent-bound SDKs start later
 * from initUmSDK and initSDK, each guarded so that a second call does nothing. initFU makes the
 * video-call face manager on demand. getInstance and server() work only after onCreate has set the
 * instance.
 */
package com.pelsalio.moyuapp;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.fm.openinstall.OpenInstall;
import com.garnevik.wchat.mvvm.view.callback.EmptyCallback;
import com.garnevik.wchat.mvvm.view.callback.ErrorCallback;
import com.garnevik.wchat.mvvm.view.callback.LoadingCallback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.pelsalio.moyuapp.bean.message.ClickHtmlBean;
import com.pelsalio.moyuapp.bean.message.CustomCardBean;
import com.pelsalio.moyuapp.bean.message.CustomGiftBean;
import com.pelsalio.moyuapp.bean.message.CustomGiftReceiveBean;
import com.pelsalio.moyuapp.bean.message.CustomImageBean;
import com.pelsalio.moyuapp.bean.message.CustomSystemBean;
import com.pelsalio.moyuapp.bean.message.CustomTellHintBean;
import com.pelsalio.moyuapp.bean.message.CustomVideoHintBean;
import com.pelsalio.moyuapp.bean.message.CustomVideoMessageContent;
import com.pelsalio.moyuapp.bean.message.OfficialMessageBean;
import com.pelsalio.moyuapp.bean.message.PushMessage;
import com.pelsalio.moyuapp.bean.message.SvgaMessage;
import com.pelsalio.moyuapp.bean.message.SysNoMoneyBean;
import com.pelsalio.moyuapp.bean.message.SystemHeartBean;
import com.pelsalio.moyuapp.bean.message.SystemIdentifyBean;
import com.pelsalio.moyuapp.call.FaceVideoManager;
import com.pelsalio.moyuapp.db.DbManager;
import com.pelsalio.moyuapp.utils.Shareds;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.UnicodeEmojiProvider;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app: sets up storage, the network (every request goes to the server setting), IM, the local database and
 * the UI helpers at start; the SDKs that need the user's consent start in initUmSDK/initSDK (after the privacy
 * dialog, or at once for a signed-in user).
 */
public class MyApplication extends Application {
    public static final String RONG_APP_KEY = "moyu_rong_app_key";
    public static final String UMENG_APP_KEY = "moyu_umeng_key";
    public static final String CHANNEL = "moyu";
    public static final String WX_APP_ID = "wx_moyu_app_id", WX_SECRET = "wx_moyu_secret";
    public static final String QQ_APP_ID = "qq_moyu_app_id", QQ_APP_KEY = "qq_moyu_app_key";
    public static final String MI_APP_ID = "mi_moyu_app_id", MI_APP_KEY = "mi_moyu_app_key";
    public static final String SHANYAN_APP_ID = "shanyan_moyu_app_id";

    /**
     * Set in onCreate; null before then.
     */
    private static MyApplication instance;
    private static HttpUrl server;
    /**
     * These flags make initSDK and initUmSDK run their setup at most once per process.
     */
    private boolean sdkStarted;
    private boolean umStarted;
    private FaceVideoManager videoManager;

    public static MyApplication getInstance() {
        return instance;
    }

    /** The server setting (string server_url), read here only. */
    public static HttpUrl server() {
        // Parsed once, on first use, from the server_url string; HttpUrl.get throws
        // IllegalArgumentException if that string is not a valid http or https URL.
        if (server == null) server = HttpUrl.get(instance.getString(R.string.server_url));
        return server;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so that server() and getInstance work for the steps below and
        // inside the interceptor.
        instance = this;
        Shareds.getInstance().initContext(this);
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Only the scheme, host and port are swapped. For example, a request with the
                    // path /api/list?p=2 keeps that path and query but goes to the server's
                    // scheme, host and port.
                    HttpUrl url = request.url().newBuilder().scheme(server().scheme()).host(server().host()).port(server().port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }).build());
        RongIMClient.init(this, RONG_APP_KEY, true);
        // Registers these custom message classes with the IM client once, at process start, right
        // after its init.
        RongIMClient.registerMessageType(Arrays.asList(ClickHtmlBean.class, CustomCardBean.class, CustomGiftBean.class,
                CustomGiftReceiveBean.class, CustomImageBean.class, CustomSystemBean.class, CustomTellHintBean.class,
                CustomVideoHintBean.class, CustomVideoMessageContent.class, OfficialMessageBean.class, PushMessage.class,
                SvgaMessage.class, SysNoMoneyBean.class, SystemHeartBean.class, SystemIdentifyBean.class));
        DbManager.getInstance().init(this);
        EmojiManager.install(new UnicodeEmojiProvider());
        // With SuccessCallback as the default, a page wrapped by LoadSir shows its own content
        // until another state is chosen.
        LoadSir.beginBuilder().addCallback(new LoadingCallback()).addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback()).setDefaultCallback(SuccessCallback.class).commit();
        // Pre-init only; the full init waits for initUmSDK.
        UMConfigure.preInit(this, UMENG_APP_KEY, CHANNEL);
    }

    /** Umeng analytics and share keys (after consent). */
    public void initUmSDK() {
        // The flag is set before the SDK calls, so a call that throws part-way is not retried.
        if (umStarted) return;
        umStarted = true;
        UMConfigure.init(this, UMENG_APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(WX_APP_ID, WX_SECRET);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        // One FileProvider authority, the package name plus .fileprovider, is given to both share
        // platforms.
        String provider = getPackageName() + ".fileprovider";
        PlatformConfig.setWXFileProvider(provider);
        PlatformConfig.setQQFileProvider(provider);
    }

    /** Install attribution, one-key login and push (after consent). */
    public void initSDK() {
        if (sdkStarted) return;
        sdkStarted = true;
        OpenInstall.init(this);
        // The init result is only logged; nothing here waits for it or checks it.
        OneKeyLoginManager.getInstance().init(this, SHANYAN_APP_ID, (code, result) -> Logger.d("one-key login init " + code + " " + result));
        RongPushClient.setPushConfig(new PushConfig.Builder().enableMiPush(MI_APP_ID, MI_APP_KEY).enableHWPush(true).build());
        MiPushClient.registerPush(this, MI_APP_ID, MI_APP_KEY);
    }

    /** Beauty filters for video calls: the face video manager, made once. */
    public void initFU() {
        // Made on the first call only; later calls keep the same manager.
        if (videoManager == null) {
            videoManager = FaceVideoManager.getInstance();
            videoManager.init(this);
        }
    }

    /** null until initFU has run. */
    public FaceVideoManager videoManager() {
        return videoManager;
    }
}
