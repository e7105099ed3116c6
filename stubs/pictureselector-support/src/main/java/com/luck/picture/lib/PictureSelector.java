// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib.PictureSelector): picks through the system picker/camera;
// obtainMultipleResult copies what came back into the app's cache and crops/compresses as the options asked.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static Context appContext;
    static PictureSelectionModel config;
    static Uri pendingOutput;
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = context().getApplicationContext();
    }

    public static PictureSelector create(Activity activity) { return new PictureSelector(activity, null); }
    public static PictureSelector create(Fragment fragment) { return new PictureSelector(null, fragment); }

    public PictureSelectionModel openGallery(int mimeType) { return new PictureSelectionModel(this, mimeType, false); }
    public PictureSelectionModel openCamera(int mimeType) { return new PictureSelectionModel(this, mimeType, true); }

    Context context() { return activity != null ? activity : fragment.getActivity(); }

    void start(Intent i, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(i, requestCode); else activity.startActivityForResult(i, requestCode);
    }

    /** The media returned to onActivityResult (picked Uris, the camera's output or its thumbnail), as files in the cache. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> out = new ArrayList<>();
        // The options come from the last forResult call, not from the Intent, which in the library
        // carries the selected LocalMedia list itself.
        PictureSelectionModel c = config;
        if (appContext == null || c == null) return out;
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) uris.add(data.getData());
        else if (c.camera && pendingOutput != null) uris.add(pendingOutput);
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        try {
            if (uris.isEmpty() && data != null && data.getParcelableExtra("data") instanceof Bitmap) {
                File f = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
                write((Bitmap) data.getParcelableExtra("data"), f, 100);
                out.add(media(f, c, "image/jpeg", dir));
            }
            for (Uri u : uris) {
                if (out.size() >= Math.max(1, c.maxSelectNum)) break;
                String type = appContext.getContentResolver().getType(u);
                if (type == null) type = c.mimeType == 2 ? "video/mp4" : "image/jpeg";
                File f;
                if ("file".equals(u.getScheme())) f = new File(u.getPath());
                else {
                    f = new File(dir, (type.startsWith("video") ? "VID_" : "IMG_") + System.nanoTime() + (type.startsWith("image") ? ".jpg" : ".mp4"));
                    try (InputStream in = appContext.getContentResolver().openInputStream(u); OutputStream o = new FileOutputStream(f)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) o.write(buf, 0, n);
                    }
                }
                out.add(media(f, c, type, dir));
            }
        } catch (Exception e) {
            android.util.Log.w("PictureSelector", "reading the picked media failed", e);
        }
        return out;
    }

    private static LocalMedia media(File f, PictureSelectionModel c, String type, File dir) throws Exception {
        boolean image = type.startsWith("image");
        LocalMedia m = new LocalMedia(f.getPath(), image ? 1 : type.startsWith("video") ? 2 : 3, type);
        if (!image) return m;
        Bitmap b = BitmapFactory.decodeFile(f.getPath());
        if (b == null) return m;
        m.setSize(b.getWidth(), b.getHeight());
        // A fixed centre square stands in for the library's crop screen, where the user chooses
        // the area.
        if (c.enableCrop) {
            int s = Math.min(b.getWidth(), b.getHeight());
            b = Bitmap.createBitmap(b, (b.getWidth() - s) / 2, (b.getHeight() - s) / 2, s, s);
            File cut = new File(dir, "CUT_" + System.nanoTime() + ".jpg");
            write(b, cut, 100);
            m.setCutPath(cut.getPath());
        }
        if (c.compress) {
            float k = Math.min(1f, 1280f / Math.max(b.getWidth(), b.getHeight()));
            if (k < 1) b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * k), Math.round(b.getHeight() * k), true);
            File small = new File(dir, "CMP_" + System.nanoTime() + ".jpg");
            write(b, small, c.compressQuality);
            m.setCompressPath(small.getPath());
        }
        return m;
    }

    private static void write(Bitmap b, File f, int quality) throws Exception {
        try (OutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, quality, o); }
    }
}
