/*
 * Connects LoginCompleteAgeFragment's annotated fields to views in its inflated layout and routes
 * taps on the complete button to the fragment's onClick. Each findRequired call throws if the id
 * is missing or the view has the wrong type, and names the field in the message. unbind nulls the
 * fields and removes the listener; a second call throws.
 */
package com.pelsalio.moyuapp.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.DatePickerView;

public class LoginCompleteAgeFragment_ViewBinding implements Unbinder {
  private LoginCompleteAgeFragment target;

  /**
   * The button has no field in the fragment, so it is held here only so unbind can remove its
   * listener.
   */
  private View viewTvComplete;

  @UiThread
  public LoginCompleteAgeFragment_ViewBinding(final LoginCompleteAgeFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mDateview = Utils.findRequiredViewAsType(source, R.id.dateview, "field 'mDateview'", DatePickerView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", EditText.class);
    target.rlcode = Utils.findRequiredViewAsType(source, R.id.rlcode, "field 'rlcode'", RelativeLayout.class);
    viewTvComplete = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    // Taps pass through ButterKnife's debouncing listener before reaching onClick, which then
    // applies its own isFastClick check.
    viewTvComplete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCompleteAgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of touching views that
    // were already released.
    this.target = null;

    target.mTvTitle = null;
    target.mDateview = null;
    target.mTvCode = null;
    target.rlcode = null;

    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
