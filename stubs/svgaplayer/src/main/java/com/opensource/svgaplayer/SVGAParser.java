// Stand-in for SVGAPlayer: SVGAParser (reads the .svga stream fully; no frames are decoded).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** A non-empty stream gives an SVGAVideoEntity, an empty or unreadable one onError; results come on the main looper. */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);
        void onError();
    }

    public static final class Companion {
        private static final SVGAParser shared = new SVGAParser(null);
        public SVGAParser shareParser() { return shared; }
    }

    public static final Companion Companion = new Companion();

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) { this.context = context; }

    /** Downloads url off the main thread and parses it as decodeFromInputStream does (cache key = the url). */
    public void decodeFromURL(java.net.URL url, ParseCompletion callback) {
        new Thread(() -> {
            InputStream in;
            try {
                in = url.openStream();
            } catch (IOException | RuntimeException e) {
                if (callback != null) main.post(callback::onError);
                return;
            }
            decodeFromInputStream(in, url.toString(), callback, true);
        }, "svga-url").start();
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        int size = -1;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = inputStream.read(buf)) > 0; ) out.write(buf, 0, n);
            size = out.size();
        } catch (IOException | RuntimeException e) {
            size = -1;
        } finally {
            if (closeInputStream) try { inputStream.close(); } catch (IOException ignored) { }
        }
        final SVGAVideoEntity entity = size > 0 ? new SVGAVideoEntity(cacheKey, size) : null;
        if (callback != null) main.post(() -> { if (entity != null) callback.onComplete(entity); else callback.onError(); });
    }
}
