/*
 * Hosts a FaceUnity beauty control panel as wide as the screen, bound to the beauty data factory
 * the caller supplies.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.faceunity.nama.control.FaceBeautyControlView;
import com.faceunity.nama.data.FaceUnityDataFactory;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.ScreenUtils;

public class FaceBeautyDialog extends BaseDialog {
    @BindView(R.id.layout_face)
    FaceBeautyControlView mControlView;

    private FaceUnityDataFactory beautyData;

    public FaceBeautyDialog(@NonNull Context context, FaceUnityDataFactory beautyData) {
        super(context, 1, ScreenUtils.getScreenWidth(context), R.style.CustomDialogStyle3);
        this.beautyData = beautyData;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_face_beauty;
    }

    @Override
    protected void initView() {
        // If either the bound view or beautyData is null, the panel is shown but left unbound to
        // any data factory.
        if (mControlView != null && beautyData != null) {
            mControlView.setActivity(context);
            mControlView.bindDataFactory(beautyData.mFaceBeautyDataFactory);
        }
    }
}
