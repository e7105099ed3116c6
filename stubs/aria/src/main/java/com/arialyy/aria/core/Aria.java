// Stand-in for the Aria download library (3.7 and older) entry point, com.arialyy.aria.core.Aria: downloads over OkHttp
// and reports each task to every registered receiver's $$DownloadListenerProxy on the main thread.
package com.arialyy.aria.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.ISchedulerListener;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Aria {
    private static final Map<Object, ISchedulerListener<DownloadTask>> receivers = new IdentityHashMap<>();
    private static final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    /**
     * init has an empty body in this stub, unlike Aria, which sets up its download manager for the
     * given context; here tasks and receivers live in static maps that need no setup.
     */
    public static void init(Context context) {}

    public static DownloadReceiver download(Object obj) { return new DownloadReceiver(obj); }

    @SuppressWarnings("unchecked")
    public static synchronized void register(Object obj) {
        if (obj == null || receivers.containsKey(obj)) return;
        try {
            ISchedulerListener<DownloadTask> proxy = (ISchedulerListener<DownloadTask>) Class
                    .forName(obj.getClass().getName() + "$$DownloadListenerProxy").getDeclaredConstructor().newInstance();
            proxy.setListener(obj);
            receivers.put(obj, proxy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no $$DownloadListenerProxy for " + obj.getClass().getName(), e);
        }
    }

    public static synchronized void unRegister(Object obj) { receivers.remove(obj); }

    public static DownloadTask task(String url) { return tasks.get(url); }

    public static void putTask(String url, DownloadTask task) { tasks.put(url, task); }

    /** what: 0 start, 1 running, 2 complete, 3 fail, 4 stop, 5 cancel. */
    public static void dispatch(DownloadTask task, int what, Exception e) {
        main.post(() -> {
            ISchedulerListener<DownloadTask>[] list;
            synchronized (Aria.class) { list = receivers.values().toArray(new ISchedulerListener[0]); }
            for (ISchedulerListener<DownloadTask> l : list) {
                switch (what) {
                    case 0: l.onTaskStart(task); break;
                    case 1: l.onTaskRunning(task); break;
                    case 2: l.onTaskComplete(task); break;
                    case 3: l.onTaskFail(task, e); break;
                    case 4: l.onTaskStop(task); break;
                    default: l.onTaskCancel(task);
                }
            }
        });
    }
}
