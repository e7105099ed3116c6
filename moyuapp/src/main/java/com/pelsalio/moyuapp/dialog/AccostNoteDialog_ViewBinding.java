/*
 * Wires AccostNoteDialog's views for ButterKnife: the constructor finds the content text and sets
 * debounced click listeners on the cancel and pay views, both calling the dialog's onClick. unbind
 * clears them and can run only once.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class AccostNoteDialog_ViewBinding implements Unbinder {
  private AccostNoteDialog target;

  private View viewTvCancel;

  private View viewTvToPay;

  @UiThread
  public AccostNoteDialog_ViewBinding(AccostNoteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccostNoteDialog_ViewBinding(final AccostNoteDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    // The debouncing listener drops taps that arrive before the main thread has handled the
    // previous click, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onClick'");
    viewTvToPay = view;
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
    AccostNoteDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    // Removing the listeners stops the views from keeping the dialog reachable through them.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvToPay.setOnClickListener(null);
    viewTvToPay = null;
  }
}
