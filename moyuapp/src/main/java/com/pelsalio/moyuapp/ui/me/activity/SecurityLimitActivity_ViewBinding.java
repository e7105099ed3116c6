/*
 * Binds the back icon and the start-limit button of SecurityLimitActivity so their clicks reach
 * the activity's onClick, and undoes this in unbind. The views are kept in fields so unbind can
 * detach the listeners, and unbind may run only once.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class SecurityLimitActivity_ViewBinding implements Unbinder {
  private SecurityLimitActivity activity;

  private View backView;

  private View startLimitView;

  @UiThread
  public SecurityLimitActivity_ViewBinding(SecurityLimitActivity activity) {
    // Uses the window's decor view as the root for the view lookups.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SecurityLimitActivity_ViewBinding(final SecurityLimitActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView fails if the id is not found, and the text names the bound method in that
    // failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvstartlimit, "method 'onClick'");
    startLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null activity means unbind already ran, so a second call throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    backView.setOnClickListener(null);
    backView = null;
    startLimitView.setOnClickListener(null);
    startLimitView = null;
  }
}
