// Stand-in for GSYVideoPlayer: listener.GSYSampleCallBack.
package com.shuyu.gsyvideoplayer.listener;

/** VideoAllCallBack with empty methods, to override the ones needed. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override public void onStartPrepared(String url, Object... objects) { }
    @Override public void onPrepared(String url, Object... objects) { }
    @Override public void onClickStartIcon(String url, Object... objects) { }
    @Override public void onClickStop(String url, Object... objects) { }
    @Override public void onClickResume(String url, Object... objects) { }
    @Override public void onAutoComplete(String url, Object... objects) { }
    @Override public void onPlayError(String url, Object... objects) { }
}
