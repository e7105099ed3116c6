package com.kd.current.util;

/**
 * Marker of screens that receive third-party share results.
 */
public interface ShareCallback {
}
