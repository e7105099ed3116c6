/*
 * Assigns tv_title and tv_sure to FastMatchPhoneDialog's mTvTitle and mTvSure. Clicks on tv_sure
 * and on tv_cancel are routed to the dialog's onClick, each passing the clicked view. unbind
 * releases both fields and both listeners and is allowed once.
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

public class FastMatchPhoneDialog_ViewBinding implements Unbinder {
  private FastMatchPhoneDialog target;

  private View viewTvSure;

  private View viewTvCancel;

  @UiThread
  public FastMatchPhoneDialog_ViewBinding(FastMatchPhoneDialog target) {
    // Searches the window's decor view, so the dialog's content must be in place or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastMatchPhoneDialog_ViewBinding(final FastMatchPhoneDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    viewTvSure = view;
    // The debounced listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a quick repeat tap is ignored.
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
    FastMatchPhoneDialog target = this.target;
    // Nulling target first makes a second unbind throw here.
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
