// Stand-in for ExoPlayer 2.8/2.9's MediaSource: a list of playable items.
package com.google.android.exoplayer2.source;

import java.util.List;

public interface MediaSource {
    /** Adds this source's playable items, in play order. */
    void collect(List<ExtractorMediaSource> out);
}
