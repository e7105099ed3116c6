package com.soldatec.livework.livebase;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.common.util.concurrent.ListenableFuture;
import com.gyf.immersionbar.ImmersionBar;
import com.soldatec.livework.face.CameraTextureView;
import com.soldatec.penglive.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the live screens built on a ViewBinding (the binding named in the class declaration is inflated as the
 * content view before initView). It also runs the camera preview shown in a CameraTextureView of the screen.
 */
public abstract class BaseAppActivity<T extends ViewBinding> extends BaseRoomActivity {
    private static final String TAG = "BaseAppActivity";
    protected T vBind;
    public TextView tvToolTitle, tvToolRight;
    public ImageView ivToolBack;
    public View vLine;
    public LinearLayout ryBar;

    private ListenableFuture<ProcessCameraProvider> mProviderFuture;
    private ProcessCameraProvider mCameraProvider;
    private boolean mCapturing;
    private int mCameraLens = CameraSelector.LENS_FACING_FRONT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.1f).init();
        vBind = inflateBinding();
        if (vBind != null) setContentView(vBind.getRoot());
        initView();
    }

    @SuppressWarnings("unchecked")
    private T inflateBinding() {
        // The first class up the hierarchy declared with a binding type argument names the binding.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                try {
                    return (T) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "inflate " + arg, e);
                    return null;
                }
            }
        }
        return null;
    }

    protected abstract void initView();

    /** Fills the title bar the layout includes (tv_tool_title, tv_tool_right, iv_tool_back, v_line, ry_bar). */
    protected void init(String title) {
        tvToolTitle = findViewById(R.id.tv_tool_title);
        tvToolRight = findViewById(R.id.tv_tool_right);
        ivToolBack = findViewById(R.id.iv_tool_back);
        vLine = findViewById(R.id.v_line);
        ryBar = findViewById(R.id.ry_bar);
        tvToolTitle.setText(title);
    }

    public void appFinish(View view) {
        finish();
    }

    /** Starts loading the camera provider once; the preview is bound when it is ready and capture is on. */
    public void initCameraIfNeeded() {
        if (mProviderFuture != null) return;
        try {
            mProviderFuture = ProcessCameraProvider.getInstance(this);
        } catch (RuntimeException e) {
            Log.e(TAG, "camera unavailable", e);
            return;
        }
        mProviderFuture.addListener(() -> {
            try {
                mCameraProvider = mProviderFuture.get();
                if (mCapturing) bindCamera();
            } catch (Exception e) {
                Log.e(TAG, "camera unavailable", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    public void startCameraCapture() {
        mCapturing = true;
        initCameraIfNeeded();
        if (mCameraProvider != null) bindCamera();
    }

    public void stopCameraCapture() {
        mCapturing = false;
        if (mCameraProvider != null) mCameraProvider.unbindAll();
    }

    /** Toggles between the front and the back lens, rebinding the preview if capture is on. */
    public void switchCamera() {
        mCameraLens = mCameraLens == CameraSelector.LENS_FACING_FRONT ? CameraSelector.LENS_FACING_BACK : CameraSelector.LENS_FACING_FRONT;
        if (mCapturing && mCameraProvider != null) bindCamera();
    }

    private void bindCamera() {
        CameraTextureView target = findCameraView(getWindow().getDecorView());
        if (target == null || isDestroyed()) return;
        Preview preview = new Preview.Builder().build();
        try {
            mCameraProvider.unbindAll();
            mCameraProvider.bindToLifecycle(this, new CameraSelector.Builder().requireLensFacing(mCameraLens).build(), preview);
            preview.setSurfaceProvider(target);
        } catch (RuntimeException e) {
            // No camera with this lens (or none at all): the preview stays empty.
            Log.e(TAG, "bind camera", e);
        }
    }

    private static CameraTextureView findCameraView(View view) {
        if (view instanceof CameraTextureView) return (CameraTextureView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CameraTextureView found = findCameraView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
