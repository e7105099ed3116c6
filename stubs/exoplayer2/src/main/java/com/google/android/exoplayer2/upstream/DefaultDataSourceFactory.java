// Stand-in for ExoPlayer 2.8/2.9's DefaultDataSourceFactory: file paths, file/content/asset URIs, and HTTP(S) with the User-Agent.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final DefaultHttpDataSourceFactory http;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.http = new DefaultHttpDataSourceFactory(userAgent);
    }

    @Override
    public void open(MediaPlayer player, Context ignored, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null) {
            player.setDataSource(uri.getPath());
        } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            http.open(player, context, uri);
        } else if ("file".equalsIgnoreCase(scheme) && uri.getPath() != null && uri.getPath().startsWith("/android_asset/")) {
            try (AssetFileDescriptor fd = context.getAssets().openFd(uri.getPath().substring("/android_asset/".length()))) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            player.setDataSource(context, uri);
        }
    }
}
