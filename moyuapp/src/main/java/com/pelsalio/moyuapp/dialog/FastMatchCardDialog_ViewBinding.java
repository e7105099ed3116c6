/*
 * Assigns tv_title and tv_sure to FastMatchCardDialog's mTvTitle and mTvSure. Clicks on tv_sure
 * and tv_cancel are forwarded to the dialog's onClick together with the clicked view, so one
 * method handles both buttons. unbind nulls both fields and detaches both listeners.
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

public class FastMatchCardDialog_ViewBinding implements Unbinder {
  private FastMatchCardDialog target;

  private View viewTvSure;

  private View viewTvCancel;

  @UiThread
  public FastMatchCardDialog_ViewBinding(FastMatchCardDialog target) {
    // The root is the decor view, so call this only after the dialog's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastMatchCardDialog_ViewBinding(final FastMatchCardDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    viewTvSure = view;
    // This listener is debounced: a click that arrives before the main thread re-enables clicks is
    // dropped, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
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
    FastMatchCardDialog target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSure = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
