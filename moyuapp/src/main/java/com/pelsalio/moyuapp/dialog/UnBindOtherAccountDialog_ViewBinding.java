/*
 * Binds UnBindOtherAccountDialog's cancel, sure and delete views to its onClick(View) through
 * debounced listeners; it stores no view fields on the dialog, only its own references so unbind()
 * can detach the listeners.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class UnBindOtherAccountDialog_ViewBinding implements Unbinder {
  private UnBindOtherAccountDialog target;

  private View viewTvCancel;

  private View viewTvSure;

  private View viewIvDel;

  @UiThread
  public UnBindOtherAccountDialog_ViewBinding(UnBindOtherAccountDialog target) {
    // Uses the dialog window's decor view as the search root; call after the dialog's content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindOtherAccountDialog_ViewBinding(final UnBindOtherAccountDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_cancel is not in source; the quoted text is used in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, which must branch on the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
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
    UnBindOtherAccountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the target is gone; a repeated call throws at the check above.
    this.target = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
