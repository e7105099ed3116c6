/*
 * Relays Aria download events to one SeVideoFragment, which the scheduler hands over through
 * setListener; each task callback then calls the fragment's matching method.
 */
package com.peldazo.diaoyu.fragment;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class SeVideoFragment$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  /**
   * Set only by setListener, which must run before any task callback arrives.
   */
  private SeVideoFragment obj;

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task, e);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void setListener(Object obj) {
    this.obj = (SeVideoFragment) obj;
  }
}
