// Stand-in for OkGo 3.x callback.FileCallback: saves the body to a file (default: the app's cache dir, named after the url's last segment).
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {
    private final String dir;
    private final String name;

    public FileCallback() { this(null, null); }
    public FileCallback(String destFileDir, String destFileName) { dir = destFileDir; name = destFileName; }

    @Override public File convertResponse(okhttp3.Response response) throws Throwable {
        // OkGo defaults to a download folder on external storage and takes the name from
        // Content-Disposition first; here it is the cache dir and the url path only, with no
        // progress calls.
        File folder = dir != null ? new File(dir) : new File(OkGo.getInstance().getContext().getCacheDir(), "download");
        if (!folder.isDirectory() && !folder.mkdirs()) throw new java.io.IOException("cannot create " + folder);
        String n = name;
        if (n == null || n.isEmpty()) {
            java.util.List<String> seg = response.request().url().pathSegments();
            n = seg.isEmpty() || seg.get(seg.size() - 1).isEmpty() ? "download_" + System.currentTimeMillis() : seg.get(seg.size() - 1);
        }
        File file = new File(folder, n);
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int r; (r = in.read(buf)) != -1; ) out.write(buf, 0, r);
        }
        return file;
    }
}
