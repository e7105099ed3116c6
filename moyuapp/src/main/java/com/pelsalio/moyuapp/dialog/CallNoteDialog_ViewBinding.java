/*
 * Assigns CallNoteDialog's mRg, mRbOne, mRbTwo and mTvSure from the rg, rb_one, rb_two and tv_sure
 * ids. Clicks on tv_sure and iv_del both go to the dialog's onClick, which receives the clicked
 * view. unbind undoes both steps and may run only once per binding.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class CallNoteDialog_ViewBinding implements Unbinder {
  private CallNoteDialog target;

  private View viewTvSure;

  private View viewIvDel;

  @UiThread
  public CallNoteDialog_ViewBinding(CallNoteDialog target) {
    // Views are looked up under the window's decor view, so the dialog's content must already be
    // set. A missing id, or a view of the wrong type, throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallNoteDialog_ViewBinding(final CallNoteDialog target, View source) {
    this.target = target;

    View view;
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    viewTvSure = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onClick once.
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
    CallNoteDialog target = this.target;
    // target is nulled before anything else, so a second unbind throws here instead of failing on
    // the view fields nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRg = null;
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mTvSure = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
