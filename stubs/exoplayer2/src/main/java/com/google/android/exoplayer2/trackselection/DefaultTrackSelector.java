// Stand-in for ExoPlayer 2.8/2.9's DefaultTrackSelector (MediaPlayer picks its own tracks).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {}
