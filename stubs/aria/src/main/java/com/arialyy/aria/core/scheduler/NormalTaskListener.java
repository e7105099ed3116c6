// Stand-in for Aria (3.7 and older) core.scheduler.NormalTaskListener: base of the generated $$DownloadListenerProxy.
package com.arialyy.aria.core.scheduler;

public abstract class NormalTaskListener<TASK> implements ISchedulerListener<TASK> {
    @Override public void onTaskStart(TASK task) {}
    @Override public void onTaskRunning(TASK task) {}
    @Override public void onTaskComplete(TASK task) {}
    @Override public void onTaskFail(TASK task, Exception e) {}
    @Override public void onTaskStop(TASK task) {}
    @Override public void onTaskCancel(TASK task) {}
}
