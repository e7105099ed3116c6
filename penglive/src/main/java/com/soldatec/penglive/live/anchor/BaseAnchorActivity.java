/*
 * Base class for anchor screens that combines server requests with a CameraX preview. Each of the
 * four request helpers sends one call through the shared OkGo manager. On success it passes the
 * response's data field, cast unchecked to the caller's type, to the given callback; no other
 * outcome is forwarded here. The camera part first obtains the process camera provider
 * asynchronously and only then binds a 4:3 preview for the lens in mLensFacing.
 * setCameraProviderListener must therefore complete before bindPreview can be called directly.
 */
package com.soldatec.penglive.live.anchor;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.common.util.concurrent.ListenableFuture;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.bean.UserBean;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.net.RequestJson;
import com.kd.current.util.ImgCallback;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.soldatec.livework.livebase.BaseAppActivity;
import com.soldatec.penglive.R;

import java.util.List;
import java.util.concurrent.ExecutionException;

public abstract class BaseAnchorActivity<T extends ViewBinding> extends BaseAppActivity<T> {
    //主播视频基类
    ProcessCameraProvider mCameraProvider;
    /**
     * Read by every bindPreview call, so changing it and calling bindPreview again switches the
     * lens.
     */
    public int mLensFacing = CameraSelector.LENS_FACING_FRONT;

    /**
     * room_id goes in the argument slot the other helpers use for their endpoint, and type names
     * the request kind. RequestJson.liveUpdateState builds the body from the st varargs.
     */
    public <X> void updateState(String room_id, String type, final InterCallback<X> cb, String... st) {
        OkGoManager.getOkManager().requestType(room_id, RequestJson.liveUpdateState(st), type
                , new JsonAllCallback<DataBaseBean<LiveTypeBean>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<LiveTypeBean> bean) {
                        // The cast to X is unchecked, so a mismatched X fails only where the
                        // callback uses the value. The callback receives type, not room_id, as its
                        // first argument.
                        cb.onSucceed(type, (X) bean.data);
                    }
                });
    }

    public <X> void getLiveType(final InterCallback<X> cb) {
        // Uses the typeGet request-kind string with no body; the callback receives the list of
        // groups.
        OkGoManager.getOkManager().requestType("https://api.live-app.example/android/api/v1/channel-groups", null, getString(R.string.typeGet),
                new JsonAllCallback<DataBaseBean<List<LiveTypeBean>>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<List<LiveTypeBean>> bean) {
                        cb.onSucceed("https://api.live-app.example/android/api/v1/channel-groups", (X) bean.data);
                    }
                });
    }

    public <X> void getLiveRoomToken(final InterCallback<X> cb) {
        // The body is built from the channel_name saved in SharedUtil, with a default of null when
        // nothing was saved.
        OkGoManager.getOkManager().requestType("https://api.live-app.example/android/api/v1/agora/tokens", RequestJson.getRoomToken(SharedUtil.read("channel_name",null))
                , getString(R.string.typePost), new JsonAllCallback<DataBaseBean<LiveTypeBean>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<LiveTypeBean> bean) {
                        cb.onSucceed("https://api.live-app.example/android/api/v1/agora/tokens", (X) bean.data);
                    }
                });
    }

    public <X> void sendImage(String path, final ImgCallback<X> cb) {
        // Uploads the file at path; unlike the other helpers, the callback receives only the data
        // and no endpoint string.
        OkGoManager.getOkManager().requestTypeImage("https://api.live-app.example/android/api/v1/files", path,
                new JsonAllCallback<DataBaseBean<UserBean>>(this) {
                    @Override
                    public void onSucceed(DataBaseBean<UserBean> bean) {
                        cb.onSucceed((X) bean.data);
                    }
                });
    }
    public void setCameraProviderListener(PreviewView pre){
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so the provider is assigned and the preview is
        // bound on the UI thread.
        cameraProviderFuture.addListener(() -> {
            try {
                mCameraProvider = cameraProviderFuture.get();
                bindPreview(pre);
            }catch (ExecutionException | InterruptedException e){
                e.printStackTrace();
            }
        },ContextCompat.getMainExecutor(this));
    }
    public void bindPreview(PreviewView pre){
        Preview preview = new Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3).build();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(mLensFacing)
                .build();
        // unbindAll runs first so that rebinding, for example after a lens change, replaces the
        // earlier preview instead of adding a second one.
        mCameraProvider.unbindAll();
        // Binding to this activity's lifecycle makes the camera start and stop with the screen.
        mCameraProvider.bindToLifecycle(this,cameraSelector,preview);
        // The preview shows frames once it has the PreviewView's surface provider.
        preview.setSurfaceProvider(pre.getSurfaceProvider());
    }
}
