/*
 * Holds the two renderer views of a call and switches the local path between the FaceUnity filter
 * and plain camera frames. CallManager.joinVideoCall chooses the path, then initLocalVideo binds
 * the local view to the engine and starts the preview; setRemoteVideo binds the remote view once a
 * uid is known. onFacePause and onFaceResume stop and restart the preview and track it in the
 * stopped flag. release at call end drops both views. init must run first, because view creation
 * uses its context.
 */
package com.pelsalio.moyuapp.call;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.faceunity.nama.FURenderer;
import com.faceunity.nama.data.FaceUnityDataFactory;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;

/**
 * The video views of a call: the local preview (beauty-filtered when the call supports it) and the remote
 * user's view, both on CallManager's RTC engine.
 */
public class FaceVideoManager {
    private static final FaceVideoManager INSTANCE = new FaceVideoManager();
    private Context context;
    private FaceUnityDataFactory dataFactory;
    private SurfaceView localView;
    private SurfaceView remoteView;
    private boolean faceLocal;
    /**
     * Starts true because no preview runs yet.
     */
    private boolean stopped = true;

    public static FaceVideoManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        FURenderer.getInstance().setup(this.context);
        dataFactory = new FaceUnityDataFactory(0);
    }

    public FaceUnityDataFactory getFaceUnityDataFactory() {
        return dataFactory;
    }

    /** Local frames go through the beauty filter. */
    public void setFaceLocal() {
        faceLocal = true;
        FURenderer.getInstance().prepareRenderer();
    }

    /** Local frames go straight from the camera. */
    public void setAgoraLocal() {
        faceLocal = false;
    }

    public boolean isFaceLocal() {
        return faceLocal;
    }

    public void initLocalVideo() {
        RtcEngine engine = CallManager.getInstance().getRtcEngine();
        // The view is created once and reused until release. Without an engine the view still
        // exists but no preview starts.
        if (localView == null) localView = RtcEngine.CreateRendererView(context);
        if (engine != null) {
            // uid 0 marks the canvas as the local user's.
            engine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            engine.startPreview();
        }
        stopped = false;
    }

    public void initRemoteVideo() {
        if (remoteView == null) remoteView = RtcEngine.CreateRendererView(context);
    }

    /** Shows the remote user uid in the remote view. */
    public void setRemoteVideo(int uid) {
        initRemoteVideo();
        RtcEngine engine = CallManager.getInstance().getRtcEngine();
        if (engine != null) engine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    public SurfaceView getLocalView() {
        return localView;
    }

    public SurfaceView getRemoteView() {
        return remoteView;
    }

    public void removeViewParent(android.view.View view) {
        // Detaches a view from its current parent so it can be added to another layout; nothing
        // happens for null or an unattached view.
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void onFaceResume() {
        RtcEngine engine = CallManager.getInstance().getRtcEngine();
        if (engine != null) engine.startPreview();
        // The renderer is prepared again on resume only when the local path is filtered.
        if (faceLocal) FURenderer.getInstance().prepareRenderer();
        stopped = false;
    }

    public void onFacePause() {
        RtcEngine engine = CallManager.getInstance().getRtcEngine();
        if (engine != null) engine.stopPreview();
        stopped = true;
    }

    public boolean isStop() {
        return stopped;
    }

    private boolean openBeauty;

    /** Whether Agora's own beauty effect is on (used when FaceUnity is not set up). */
    public boolean isOpenBeauty() {
        return openBeauty;
    }

    public void setBeautyOptions(RtcEngine engine, boolean open) {
        if (engine == null) return;
        openBeauty = open;
        // Normal contrast, lightening 0.7, smoothness 0.5 and redness 0.1, in BeautyOptions'
        // constructor order.
        engine.setBeautyEffectOptions(open, new BeautyOptions(BeautyOptions.LIGHTENING_CONTRAST_NORMAL, 0.7f, 0.5f, 0.1f));
    }

    /** Front/back camera. */
    public void switchCamera() {
        RtcEngine engine = CallManager.getInstance().getRtcEngine();
        if (engine != null) engine.switchCamera();
    }

    /** Drops the views at the end of a call. */
    public void release() {
        removeViewParent(localView);
        removeViewParent(remoteView);
        // Cleared so the next call creates fresh views.
        localView = null;
        remoteView = null;
        FURenderer.getInstance().release();
        stopped = true;
    }
}
