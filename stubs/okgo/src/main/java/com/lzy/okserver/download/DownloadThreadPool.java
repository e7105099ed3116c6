// Stand-in for OkServer 2.x's download thread pool.
package com.lzy.okserver.download;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadThreadPool {
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public synchronized void setCorePoolSize(int size) {
        if (size <= 0) return;
        if (size > executor.getMaximumPoolSize()) { executor.setMaximumPoolSize(size); executor.setCorePoolSize(size); }
        else { executor.setCorePoolSize(size); executor.setMaximumPoolSize(size); }
    }

    public void execute(Runnable r) { executor.execute(r); }
}
