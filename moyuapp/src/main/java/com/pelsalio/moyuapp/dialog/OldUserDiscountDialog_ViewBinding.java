/*
 * Binds the views of OldUserDiscountDialog: it looks up the list, the get button, the note text
 * and the title image from a root view and stores them in the dialog's fields. Clicks on the get
 * button and the close icon both go to the dialog's onClick through debounced listeners. unbind
 * clears those fields and listeners, and it may run only once per binding.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class OldUserDiscountDialog_ViewBinding implements Unbinder {
  private OldUserDiscountDialog target;

  private View viewTvGet;

  private View viewIvDel;

  @UiThread
  public OldUserDiscountDialog_ViewBinding(OldUserDiscountDialog target) {
    // A dialog has no root view of its own, so the window's decor view serves as the root that the
    // ids are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldUserDiscountDialog_ViewBinding(final OldUserDiscountDialog target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // tv_get is both a stored field and a click target, so it is found once as a plain View and
    // then cast; the View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'mTvGet' and method 'onClick'");
    target.mTvGet = Utils.castView(view, R.id.tv_get, "field 'mTvGet'", TextView.class);
    viewTvGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    // iv_del has only a click handler and no field, but its View is still kept so unbind can
    // detach the listener.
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
    OldUserDiscountDialog target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvGet = null;
    target.mTvNote = null;
    target.mIvTitle = null;

    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
