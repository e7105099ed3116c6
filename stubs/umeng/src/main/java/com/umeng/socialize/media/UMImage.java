// Stand-in for Umeng's UMImage: a picture to share (URL, resource or bitmap).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public final String url;
    public final int resId;
    public final Bitmap bitmap;

    public UMImage(Context context, String url) { this.url = url; resId = 0; bitmap = null; }
    public UMImage(Context context, int resId) { url = null; this.resId = resId; bitmap = null; }
    public UMImage(Context context, Bitmap bitmap) { url = null; resId = 0; this.bitmap = bitmap; }
}
