package com.peldazo.diaoyu.factory;

/**
 * A video list entry; callers only declare lists of it.
 */
public class VideoItem {
}
