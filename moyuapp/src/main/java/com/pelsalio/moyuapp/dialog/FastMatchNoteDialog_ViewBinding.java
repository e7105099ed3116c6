/*
 * Assigns tv_title, tv_sure and tv_note to FastMatchNoteDialog's mTvTitle, mtvSure and tvNote.
 * Clicks on tv_sure and tv_cancel are forwarded, with the clicked view, to the dialog's onClick.
 * unbind clears the three fields and both listeners, and it throws if run twice.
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

public class FastMatchNoteDialog_ViewBinding implements Unbinder {
  private FastMatchNoteDialog target;

  private View viewTvSure;

  private View viewTvCancel;

  @UiThread
  public FastMatchNoteDialog_ViewBinding(FastMatchNoteDialog target) {
    // The lookups search the decor view, so the dialog's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastMatchNoteDialog_ViewBinding(final FastMatchNoteDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mtvSure' and method 'onClick'");
    target.mtvSure = Utils.castView(view, R.id.tv_sure, "field 'mtvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_note is looked up between the two click bindings. The order does not matter because each
    // lookup uses its own id.
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // tv_cancel is bound for clicks only. Its view is kept solely so unbind can detach the
    // listener.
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
    FastMatchNoteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mtvSure = null;
    target.tvNote = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
