// Stand-in for FaceUnity's FURenderer (a beauty-filter renderer on device native code): keeps its setup state and renders nothing (frames pass through unchanged).
package com.faceunity.nama;

import android.content.Context;

public class FURenderer {
    private static final FURenderer INSTANCE = new FURenderer();
    private boolean setup, prepared;

    public static FURenderer getInstance() { return INSTANCE; }

    public void setup(Context context) { setup = context != null; }

    public boolean isSetup() { return setup; }

    public void prepareRenderer() { prepared = setup; }

    /** No filter is drawn here: returns the input texture. */
    public int onDrawFrameDualInput(byte[] image, int textureId, int width, int height) { return textureId; }

    public void release() { prepared = false; }

    public boolean isPrepared() { return prepared; }
}
