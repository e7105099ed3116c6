// Stand-in for ExoPlayer 2.8/2.9's ConcatenatingMediaSource: plays its sources one after another.
package com.google.android.exoplayer2.source;

import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final MediaSource[] sources;

    public ConcatenatingMediaSource(MediaSource... sources) {
        this.sources = sources.clone();
    }

    @Override
    public void collect(List<ExtractorMediaSource> out) {
        for (MediaSource s : sources) s.collect(out);
    }
}
