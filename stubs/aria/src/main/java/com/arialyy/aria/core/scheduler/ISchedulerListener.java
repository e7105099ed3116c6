// Stand-in for Aria (3.7 and older) core.scheduler.ISchedulerListener: what a receiver's proxy is told about a task.
package com.arialyy.aria.core.scheduler;

public interface ISchedulerListener<TASK> {
    void onTaskStart(TASK task);
    void onTaskRunning(TASK task);
    void onTaskComplete(TASK task);
    void onTaskFail(TASK task, Exception e);
    void onTaskStop(TASK task);
    void onTaskCancel(TASK task);
    /** Gives the proxy the receiver object whose annotated methods it calls. */
    void setListener(Object obj);
}
