// Stand-in for lcw ImagePicker: activity.ImagePickerActivity (the picking screen, here the system's picker).
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens ACTION_GET_CONTENT for images and/or videos, copies each picked item into cacheDir/picker and finishes with
 * RESULT_OK and the file paths under ImagePicker.EXTRA_SELECT_IMAGES (RESULT_CANCELED when nothing fits).
 */
public class ImagePickerActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent in = getIntent();
        boolean image = in.getBooleanExtra("image", true), video = in.getBooleanExtra("video", false);
        // The system picker gets no camera entry whatever showCamera was set to, unlike the lcw
        // picker's grid.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (image && video) {
            pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType(video ? "video/*" : "image/*");
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, in.getBooleanExtra("multiple", false));
        try {
            startActivityForResult(Intent.createChooser(pick, in.getStringExtra("title")), PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final ArrayList<String> paths = copyAll(uris);
            main.post(() -> finishWith(paths));
        }, "image-picker").start();
    }

    private ArrayList<String> copyAll(List<Uri> uris) {
        Intent in = getIntent();
        int max = Math.max(1, in.getIntExtra("maxCount", 1));
        long min = in.getLongExtra("videoMin", 0), maxLen = in.getLongExtra("videoMax", Long.MAX_VALUE);
        ArrayList<String> paths = new ArrayList<>();
        File dir = new File(getCacheDir(), "picker");
        dir.mkdirs();
        for (Uri uri : uris) {
            // Items past maxCount are dropped without notice because the system picker cannot cap
            // how many are chosen, while the lcw picker limits the choice in its own grid.
            if (paths.size() >= max) break;
            String mime = getContentResolver().getType(uri);
            String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            File out = new File(dir, System.currentTimeMillis() + "_" + paths.size() + (ext == null ? "" : "." + ext));
            try (InputStream is = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                if (is == null) continue;
                byte[] buf = new byte[8192];
                for (int n; (n = is.read(buf)) > 0; ) os.write(buf, 0, n);
            } catch (Exception e) {
                out.delete();
                continue;
            }
            if (mime != null && mime.startsWith("video/")) {
                long len = videoLength(out);
                if (len >= 0 && (len < min || len > maxLen)) {
                    out.delete();
                    continue;
                }
            }
            paths.add(out.getAbsolutePath());
        }
        return paths;
    }

    private static long videoLength(File f) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(f.getAbsolutePath());
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? -1 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void finishWith(ArrayList<String> paths) {
        if (paths.isEmpty()) {
            Toast.makeText(this, "没有可用的文件", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
        }
        finish();
    }
}
