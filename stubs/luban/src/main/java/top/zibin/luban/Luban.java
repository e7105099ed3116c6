// Stand-in for Luban 1.1.x (top.zibin.luban): Luban, image compression with Bitmap APIs.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Builder that recompresses images to JPEG: the longer side is sampled down to at most 1280 px, EXIF rotation is
 * applied and the result is written at quality 60 into the target dir (default cacheDir/luban_disk_cache).
 * Files not larger than ignoreBy KB, and paths the filter rejects, are handed back as they are.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "luban");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreKb = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public Luban load(File file) {
        paths.add(file.getAbsolutePath());
        return this;
    }

    public Luban load(List<String> list) {
        if (list != null) paths.addAll(list);
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate p) {
        predicate = p;
        return this;
    }

    public Luban setCompressListener(OnCompressListener l) {
        listener = l;
        return this;
    }

    /** Compresses each loaded path in the background; onStart/onSuccess/onError come on the main thread. */
    public void launch() {
        // With no loaded paths nothing is reported here, whereas Luban 1.1.x calls onError.
        for (final String path : new ArrayList<>(paths)) {
            post(() -> { if (listener != null) listener.onStart(); });
            WORKER.execute(() -> {
                try {
                    final File out = compress(path);
                    post(() -> { if (listener != null) listener.onSuccess(out); });
                } catch (final Throwable e) {
                    post(() -> { if (listener != null) listener.onError(e); });
                }
            });
        }
    }

    private static void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else MAIN.post(r);
    }

    File compress(String path) throws IOException {
        if (path == null) throw new IOException("no path");
        File src = new File(path);
        if (predicate != null && !predicate.apply(path)) return src;
        if (!src.isFile()) throw new IOException("file not found: " + path);
        if (src.length() <= ignoreKb * 1024L) return src;

        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image: " + path);
        // The sample doubles while the longer side halved again stays at or above 1280 px, and a
        // matrix then scales the result to at most 1280. For a 5000 px side, 5000/2 is kept and
        // 5000/4 is not, so the sample is 2 and the 2500 px bitmap is scaled by 0.512 to 1280.
        // Luban itself picks the sample size from the aspect ratio and does not rescale.
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(path, o);
        if (bmp == null) throw new IOException("cannot decode: " + path);
        float scale = (float) MAX_SIDE / Math.max(bmp.getWidth(), bmp.getHeight());
        int degree = rotation(path);
        if (scale < 1f || degree != 0) {
            Matrix m = new Matrix();
            if (scale < 1f) m.postScale(scale, scale);
            if (degree != 0) m.postRotate(degree);
            Bitmap t = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
            if (t != bmp) bmp.recycle();
            bmp = t;
        }
        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos)) throw new IOException("compress failed");
        } finally {
            bmp.recycle();
        }
        return out;
    }

    private static int rotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
