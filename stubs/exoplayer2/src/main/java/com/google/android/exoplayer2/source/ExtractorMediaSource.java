// Stand-in for ExoPlayer 2.8/2.9's ExtractorMediaSource: one URI read through a DataSource.Factory.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.List;

public final class ExtractorMediaSource implements MediaSource {
    private final DataSource.Factory factory;
    private final Uri uri;

    private ExtractorMediaSource(DataSource.Factory factory, Uri uri) {
        this.factory = factory;
        this.uri = uri;
    }

    public DataSource.Factory getFactory() { return factory; }

    public Uri getUri() { return uri; }

    @Override public void collect(List<ExtractorMediaSource> out) { out.add(this); }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(dataSourceFactory, uri);
        }
    }
}
