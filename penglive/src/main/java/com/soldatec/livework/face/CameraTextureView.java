/*
 * TextureView used as the CameraX preview's surface provider. A surface request can arrive before
 * or after the view's SurfaceTexture exists. The request waits in mPending and is answered by
 * provide from whichever of onSurfaceRequested and onSurfaceTextureAvailable runs second. At most
 * one request is held at a time.
 */
package com.soldatec.livework.face;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.core.content.ContextCompat;

/**
 * TextureView that shows the camera: CameraX asks it for a surface through Preview.SurfaceProvider, and the request
 * is answered as soon as the view's SurfaceTexture exists. The RTC engine also renders the local user into it.
 */
public class CameraTextureView extends TextureView implements Preview.SurfaceProvider, TextureView.SurfaceTextureListener {
    /**
     * The request still waiting for a texture; null once it has been answered.
     */
    private SurfaceRequest mPending;

    public CameraTextureView(Context context) {
        this(context, null);
    }

    public CameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceRequested(@NonNull SurfaceRequest request) {
        // A newer request replaces the waiting one, and CameraX is told that the old one will get
        // no surface.
        if (mPending != null) mPending.willNotProvideSurface();
        mPending = request;
        if (getSurfaceTexture() != null) provide(getSurfaceTexture());
    }

    private void provide(SurfaceTexture texture) {
        SurfaceRequest request = mPending;
        mPending = null;
        Size size = request.getResolution();
        // The buffer is sized to the camera resolution CameraX asks for, not to the view size.
        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(texture);
        // The Surface is released once CameraX reports it is done with it; that callback runs on
        // the main thread.
        request.provideSurface(surface, ContextCompat.getMainExecutor(getContext()), result -> surface.release());
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        if (mPending != null) provide(texture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        // Returning true lets the view release the texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
