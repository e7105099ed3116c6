// Stand-in for BigImageViewPager (cc.shinichi.library): glide.progress.ProgressManager.
package cc.shinichi.library.glide.progress;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/** An OkHttpClient whose responses report their download progress to the listener registered for their url. */
public class ProgressManager {
    private static final Map<String, OnProgressListener> LISTENERS = new ConcurrentHashMap<>();
    private static OkHttpClient client;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addNetworkInterceptor(chain -> {
                Response r = chain.proceed(chain.request());
                ResponseBody body = r.body();
                if (body == null) return r;
                return r.newBuilder().body(new ProgressBody(chain.request().url().toString(), body)).build();
            }).build();
        }
        return client;
    }

    public static void addListener(String url, OnProgressListener listener) {
        if (url != null && listener != null) LISTENERS.put(url, listener);
    }

    public static void removeListener(String url) {
        if (url != null) LISTENERS.remove(url);
    }

    private static final class ProgressBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        private BufferedSource source;

        ProgressBody(String url, ResponseBody body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        long total = body.contentLength();
                        if (n > 0) read += n;
                        OnProgressListener l = LISTENERS.get(url);
                        if (l != null) {
                            int pct = total > 0 ? (int) (read * 100 / total) : 0;
                            l.onProgress(url, n == -1 || (total > 0 && read >= total), n == -1 ? 100 : pct, read, total);
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
