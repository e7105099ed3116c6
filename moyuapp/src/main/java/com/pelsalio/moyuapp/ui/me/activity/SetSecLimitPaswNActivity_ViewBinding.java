/*
 * Wires the second password screen the same way: viv_code goes into the activity's field, and both
 * the back button and stvstartlimit call the activity's onClick with the tapped view. unbind
 * clears the field and removes both listeners, after which this binding object cannot be used
 * again.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.VerCodeInputView;

public class SetSecLimitPaswNActivity_ViewBinding implements Unbinder {
  private SetSecLimitPaswNActivity target;

  private View viewIvBack;

  private View viewStvstartlimit;

  @UiThread
  public SetSecLimitPaswNActivity_ViewBinding(SetSecLimitPaswNActivity target) {
    // The one-argument form binds against the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSecLimitPaswNActivity_ViewBinding(final SetSecLimitPaswNActivity target, View source) {
    this.target = target;

    View view;
    target.viv_code = Utils.findRequiredViewAsType(source, R.id.viv_code, "field 'viv_code'", VerCodeInputView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both required lookups throw if the layout lacks the id, and the message names the method.
    view = Utils.findRequiredView(source, R.id.stvstartlimit, "method 'onClick'");
    viewStvstartlimit = view;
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
    SetSecLimitPaswNActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viv_code = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    // Clearing the listeners keeps these views from calling into a finished activity.
    viewStvstartlimit.setOnClickListener(null);
    viewStvstartlimit = null;
  }
}
