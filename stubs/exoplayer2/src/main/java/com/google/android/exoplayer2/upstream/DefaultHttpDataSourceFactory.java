// Stand-in for ExoPlayer 2.8/2.9's DefaultHttpDataSourceFactory: HTTP(S) URIs with the given User-Agent.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.Collections;

public class DefaultHttpDataSourceFactory implements DataSource.Factory {
    final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public void open(MediaPlayer player, Context context, Uri uri) throws IOException {
        player.setDataSource(context, uri, Collections.singletonMap("User-Agent", userAgent));
    }
}
