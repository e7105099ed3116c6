/*
 * Connects the identity-guide dialog's back icon and its go-to-identity button to the dialog's one
 * onClick(View) handler, and undoes that in unbind. Both views are looked up under a single root
 * view. Each click goes through a debouncing listener that passes the clicked view on, so the
 * dialog tells the two buttons apart by the view it receives.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class GuideCompleteIdentityDialog_ViewBinding implements Unbinder {
  private GuideCompleteIdentityDialog target;

  private View viewIvBack;

  private View viewTvToIdentity;

  @UiThread
  public GuideCompleteIdentityDialog_ViewBinding(GuideCompleteIdentityDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideCompleteIdentityDialog_ViewBinding(final GuideCompleteIdentityDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_identity, "method 'onClick'");
    viewTvToIdentity = view;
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
    GuideCompleteIdentityDialog target = this.target;
    // Clearing target first makes a second unbind call fail here, so the listeners are detached
    // once and only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvToIdentity.setOnClickListener(null);
    viewTvToIdentity = null;
  }
}
