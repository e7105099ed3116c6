/*
 * Wires CancelPhoneActivity's three text fields, its logout text view and a back view, and routes
 * taps on the last two to the activity's single onClick. The constructor keeps both clickable
 * views in fields so unbind can detach their listeners and release them along with the target's
 * references. Unbind may run only once.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class CancelPhoneActivity_ViewBinding implements Unbinder {
  private CancelPhoneActivity target;

  private View viewTvLogout;

  private View viewIvBack;

  @UiThread
  public CancelPhoneActivity_ViewBinding(CancelPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelPhoneActivity_ViewBinding(final CancelPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The view is looked up untyped first, so the same view serves both the cast field and the
    // listener; the message covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    // The debouncing listener suppresses a rapid second tap, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has no field; only its listener is bound, and onClick receives the tapped view as
    // its argument for both views.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    CancelPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvLogout = null;

    // Listeners are cleared before the references are dropped, so the anonymous listeners stop
    // holding the activity.
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
