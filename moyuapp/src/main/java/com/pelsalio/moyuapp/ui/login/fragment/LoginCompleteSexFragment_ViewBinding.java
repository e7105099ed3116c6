/*
 * Binds the two gender labels to LoginCompleteSexFragment's fields and sends taps on them and on
 * the next button to the fragment's single onClick, which tells them apart by view id. Each view
 * is looked up once with findRequiredView, which throws if the id is missing; the labels are then
 * cast to TextView. The views are kept so unbind can remove their listeners. unbind also nulls the
 * fields and throws if called twice.
 */
package com.pelsalio.moyuapp.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class LoginCompleteSexFragment_ViewBinding implements Unbinder {
  private LoginCompleteSexFragment target;

  private View viewTvMan;

  private View viewTvWoman;

  private View viewTvNext;

  @UiThread
  public LoginCompleteSexFragment_ViewBinding(final LoginCompleteSexFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports every binding that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'mTvMan' and method 'onClick'");
    target.mTvMan = Utils.castView(view, R.id.tv_man, "field 'mTvMan'", TextView.class);
    viewTvMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'mTvWoman' and method 'onClick'");
    target.mTvWoman = Utils.castView(view, R.id.tv_woman, "field 'mTvWoman'", TextView.class);
    viewTvWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_next has no field in the fragment, so it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCompleteSexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.mTvMan = null;
    target.mTvWoman = null;

    viewTvMan.setOnClickListener(null);
    viewTvMan = null;
    viewTvWoman.setOnClickListener(null);
    viewTvWoman = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
