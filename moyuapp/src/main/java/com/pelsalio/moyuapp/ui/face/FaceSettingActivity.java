/*
 * Shows a full-screen camera preview with face-beauty controls, and only while no call is active.
 * init sets the status bar and calls setVideoPerview. That method creates the call engine, turns
 * on local face processing, binds the beauty panel to the face data and places the local camera
 * view in the big frame. onResume and onPause pass the screen's lifecycle to FaceVideoManager.
 * finish closes the preview and leaves the engine channel, but only if no call has started in the
 * meantime.
 */
package com.pelsalio.moyuapp.ui.face;

import android.content.Context;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.control.FaceBeautyControlView;
import com.faceunity.nama.data.FaceUnityDataFactory;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.call.FaceVideoManager;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class FaceSettingActivity extends BaseActivity {



    @BindView(R.id.layout_face)
    FaceBeautyControlView mFaceControlView;
    @BindView(R.id.fl_big)
    FrameLayout flBig;


    private void setVideoPerview() {
        // The call state is checked again on opening. When finish runs here, the state is not -1,
        // so finish leaves the engine and the active call untouched.
        if (CallManager.getInstance().getCallState() != -1) {
            ToastUtil.showToast("在通话中不能设置哦");
            finish();
            return;
        }
        CallManager.getInstance().createEngine();
        FaceVideoManager.getInstance().setFaceLocal();
        //绑定
        FaceUnityDataFactory mFaceUnityDataFactory = FaceVideoManager.getInstance().getFaceUnityDataFactory();
        if (mFaceUnityDataFactory != null) {
            // Only the beauty part of the data factory drives the control panel; with no factory
            // the panel stays unbound.
            mFaceControlView.bindDataFactory(mFaceUnityDataFactory.mFaceBeautyDataFactory);
        }
        CallManager.getInstance().openPerView(true);
        // The local view is read only after openPerView(true) and may be null, in which case the
        // frame is left unchanged.
        SurfaceView localView = FaceVideoManager.getInstance().getLocalView();
        if (localView != null) {
            flBig.removeAllViews();
            // A view that still has a parent cannot be added to another one, so the SurfaceView is
            // detached before it moves into flBig.
            FaceVideoManager.getInstance().removeViewParent(localView);
            flBig.addView(localView);
        }
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_setting;
    }


    @Override
    public void finish() {
        super.finish();
        // Teardown is skipped during a call so that the call keeps its engine and preview.
        if (CallManager.getInstance().getCallState() == -1) {//说明没有通话
            if (CallManager.getInstance().getRtcEngine() != null) {
                CallManager.getInstance().openPerView(false);
                CallManager.getInstance().getRtcEngine().leaveChannel();
            }
        }
    }

    public static void toActivity(Context context) {
        if (CallManager.getInstance().getCallState() != -1) {
            ToastUtil.showToast("在通话中不能设置哦");
            return;
        }
        // context must be a FragmentActivity or the cast throws; the screen is started from inside
        // the permission callback.
        PermissionUtils.checkVideoPermission((FragmentActivity) context, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                Intent intent = new Intent(context, FaceSettingActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        setVideoPerview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FaceVideoManager.getInstance().onFaceResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FaceVideoManager.getInstance().onFacePause();
    }
}
