// Stand-in for Aria (3.7 and older) core.download.DownloadReceiver: what Aria.download(obj) returns.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.Aria;

public class DownloadReceiver {
    private final Object obj;

    public DownloadReceiver(Object obj) { this.obj = obj; }

    /** Sends every download's callbacks to obj's annotated methods through its checked-in $$DownloadListenerProxy. */
    public void register() { Aria.register(obj); }

    public void unRegister() { Aria.unRegister(obj); }

    public DownloadTarget load(String url) { return new DownloadTarget(url); }
}
