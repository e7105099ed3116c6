// Stand-in for SVGAPlayer: a decoded animation; here only the cache key and the byte size of the file read.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final String cacheKey;
    public final int size;

    public SVGAVideoEntity(String cacheKey, int size) { this.cacheKey = cacheKey; this.size = size; }
}
