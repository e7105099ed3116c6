/*
 * Wires the tv_read and tv_del views inside a MsgMorePopwindow's root view so that a click on
 * either calls the window's onClick with the tapped view. unbind detaches both listeners and drops
 * the view references, and it may run only once.
 */
package com.pelsalio.moyuapp.popwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class MsgMorePopwindow_ViewBinding implements Unbinder {
  private MsgMorePopwindow target;

  /**
   * Kept only so unbind can remove the listener from this same view.
   */
  private View viewTvRead;

  private View viewTvDel;

  @UiThread
  public MsgMorePopwindow_ViewBinding(final MsgMorePopwindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_read, "method 'onClick'");
    viewTvRead = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, which hands the
    // view on unchanged, so the window tells tv_read from tv_del by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgMorePopwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners breaks the anonymous classes' hold on the window.
    viewTvRead.setOnClickListener(null);
    viewTvRead = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
  }
}
