/*
 * Sets up app-wide services on start: it keeps a static instance and points every OkGo request and
 * every Glide image load at the scheme, host and port of the server_url resource. It also creates
 * an Agora RtcEngine in live-broadcast mode with video on. Screens reach the engine, stats manager
 * and engine config through the getters, and add or remove their own handlers on the
 * AgoraEventHandler given to the engine. server() and web() need onCreate to have set the instance
 * first.
 */
package com.kd.current;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.kd.current.util.ApiData;
import com.kd.current.util.MyMqttService;
import com.lzy.okgo.OkGo;
import com.soldatec.livework.rtc.AgoraEventHandler;
import com.soldatec.livework.rtc.EngineConfig;
import com.soldatec.livework.rtc.EventHandler;
import com.soldatec.livework.stats.StatsManager;
import com.soldatec.penglive.R;

import java.io.File;
import java.io.InputStream;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PLiveApp extends Application {

    public static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";
    /**
     * Display width in pixels, set in onCreate.
     */
    public static int mScreenWidth;
    private static PLiveApp pLiveApp;
    /**
     * Parsed server_url, filled on the first call of server() and reused after that.
     */
    private static HttpUrl server;

    private RtcEngine mRtcEngine;
    private AgoraEventHandler mHandler;
    private StatsManager mStatsManager;
    private EngineConfig mGlobalConfig;

    public static PLiveApp getpLiveApp() {
        return pLiveApp;
    }

    /**
     * The server setting (string server_url), read here only: every request URL keeps its path
     * but takes this scheme, host and port.
     */
    public static HttpUrl server() {
        // Needs pLiveApp, which onCreate sets; HttpUrl.get throws IllegalArgumentException on a
        // malformed setting.
        if (server == null) server = HttpUrl.get(pLiveApp.getString(R.string.server_url));
        return server;
    }

    /** A page of the app's server (agreements, help) as the WebViews load it: moved onto the server setting like every request. */
    public static String web(String url) {
        HttpUrl u = HttpUrl.parse(url);
        // A string HttpUrl cannot parse is returned as it is; otherwise the URL keeps its path and
        // query but takes the setting's scheme, host and port.
        return u == null ? url : u.newBuilder().scheme(server().scheme()).host(server().host()).port(server().port()).build().toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the interceptor and the image loader below call server(), which reads
        // the string through this instance.
        pLiveApp = this;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        Utils.init(this);
        // The interceptor rewrites each outgoing request's URL and leaves its method, headers and
        // body as they were.
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme(server().scheme()).host(server().host()).port(server().port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build());
        // Glide's image loads too: every http(s) image keeps its path and takes the server setting.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                // Glide's own HTTP loader does the fetching; the wrapper only moves the URL onto
                // the server first.
                HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                        // toStringUrl gives the full URL, which web() rewrites; an unparseable one
                        // passes through unchanged.
                        return http.buildLoadData(new GlideUrl(web(url.toStringUrl())), width, height, options);
                    }

                    @Override
                    public boolean handles(GlideUrl url) {
                        // Claims every GlideUrl, so every image URL goes through the rewrite.
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
        // SVGA files are kept in a folder under the app's private files directory.
        ApiData.sdPath = new File(getFilesDir(), "svga").getPath();
        MyMqttService.getMyMqtt().init();

        mHandler = new AgoraEventHandler();
        mStatsManager = new StatsManager();
        mGlobalConfig = new EngineConfig();
        // If creation throws, the error is only printed and mRtcEngine stays null, so rtcEngine()
        // then returns null.
        try {
            mRtcEngine = RtcEngine.create(this, AGORA_APP_ID, mHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.enableVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RtcEngine rtcEngine() {
        return mRtcEngine;
    }

    public StatsManager statsManager() {
        return mStatsManager;
    }

    public EngineConfig engineConfig() {
        return mGlobalConfig;
    }

    /**
     * Handlers go onto the one AgoraEventHandler the engine was created with, which is how they
     * receive the engine's callbacks.
     */
    public void registerEventHandler(EventHandler handler) {
        mHandler.addHandler(handler);
    }

    public void removeEventHandler(EventHandler handler) {
        mHandler.removeHandler(handler);
    }
}
