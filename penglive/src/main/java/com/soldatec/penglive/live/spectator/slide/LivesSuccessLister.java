/*
 * Callback interface with one no-argument method, LivesSuccess.
 */
package com.soldatec.penglive.live.spectator.slide;

public interface LivesSuccessLister {
    public void LivesSuccess();
}
