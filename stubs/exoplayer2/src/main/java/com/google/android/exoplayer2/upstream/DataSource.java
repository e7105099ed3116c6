// Stand-in for ExoPlayer 2.8/2.9's DataSource: here a factory hands a URI to a MediaPlayer.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public interface DataSource {
    interface Factory {
        /** Sets uri as player's data source; context is the player's application context. */
        void open(MediaPlayer player, Context context, Uri uri) throws IOException;
    }
}
