// Stand-in for FaceUnity's FaceUnityDataFactory: holds the beauty settings the control view edits.
package com.faceunity.nama.data;

public class FaceUnityDataFactory {
    public final FaceBeautyDataFactory mFaceBeautyDataFactory = new FaceBeautyDataFactory();
    public int currentFunctionIndex;

    public FaceUnityDataFactory(int index) { currentFunctionIndex = index; }

    public void bindCurrentRenderer() {
    }
}
