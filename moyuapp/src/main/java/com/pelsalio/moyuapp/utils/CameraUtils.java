/*
 * Finds the first camera whose lens faces the front and writes its id to the log. Nothing is
 * returned or stored, so a caller sees only the log output; when there is no front camera, or
 * access fails, it logs nothing about a camera.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.pelsalio.moyuapp.MyApplication;

import com.orhanobut.logger.Logger;

public class CameraUtils {

    public void getCamera() {
        CameraManager cameraManager = (CameraManager) MyApplication.getInstance().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            for (String id : cameraIds) {
                CameraCharacteristics cc = cameraManager.getCameraCharacteristics(id);
                Integer facing = cc.get(CameraCharacteristics.LENS_FACING);
                // LENS_FACING can be null, so the null check comes before the unboxing comparison.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    String cameraid = id;
                    Logger.d("onSurfaceTextureAvailable: " + "front camera is cameraid=" + cameraid);
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
