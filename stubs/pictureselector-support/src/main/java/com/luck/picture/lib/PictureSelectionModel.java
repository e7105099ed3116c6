// Stand-in for PictureSelector 2.2.x PictureSelectionModel: the options chain; forResult starts the system picker or camera.
package com.luck.picture.lib;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {
    private final PictureSelector selector;
    final int mimeType;
    final boolean camera;
    int maxSelectNum = 9, minSelectNum, selectionMode = PictureConfig.MULTIPLE, compressQuality = 90;
    boolean enableCrop, compress;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) { this.selector = selector; this.mimeType = mimeType; this.camera = camera; }

    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    /**
     * Stored but never checked, unlike the library, whose picker won't confirm fewer items than
     * this.
     */
    public PictureSelectionModel minSelectNum(int n) { minSelectNum = n; return this; }
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    /** Crops each picked image to its centre square. */
    public PictureSelectionModel enableCrop(boolean b) { enableCrop = b; return this; }
    /** Writes a JPEG copy (longest side at most 1280 px) of each picked image. */
    public PictureSelectionModel compress(boolean b) { compress = b; return this; }
    public PictureSelectionModel cropCompressQuality(int q) { compressQuality = q; return this; }
    // Options of the library's own gallery screen; the system picker has no such settings.
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel sizeMultiplier(float f) { return this; }
    public PictureSelectionModel setOutputCameraPath(String path) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return this; }
    public PictureSelectionModel isDragFrame(boolean b) { return this; }

    /** Starts the system camera (openCamera) or document picker (openGallery); the result comes to onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        Intent i;
        PictureSelector.pendingOutput = null;
        if (camera) {
            boolean video = mimeType == 2;
            i = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                Uri out = selector.context().getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                if (out != null) {
                    i.putExtra(MediaStore.EXTRA_OUTPUT, out).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    PictureSelector.pendingOutput = out;
                }
            } catch (RuntimeException ignored) {
            }
        } else {
            i = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeType == 1 ? "image/*" : mimeType == 2 ? "video/*" : mimeType == 3 ? "audio/*" : "*/*");
            // The system picker takes no upper limit, so surplus items are dropped later in
            // obtainMultipleResult, whereas the library's grid stops selection at the maximum.
            if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.config = this;
        selector.start(i, requestCode);
    }
}
