/*
 * Assigns tv_title, tv_sure and tv_note to FastMatchRuleDialog's mTvTitle, mtvSure and tvNote.
 * tv_sure clicks are forwarded, with the clicked view, to the dialog's onClick. unbind nulls the
 * three fields and the one listener.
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

public class FastMatchRuleDialog_ViewBinding implements Unbinder {
  private FastMatchRuleDialog target;

  private View viewTvSure;

  @UiThread
  public FastMatchRuleDialog_ViewBinding(FastMatchRuleDialog target) {
    // The dialog's content must already be set on its window before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastMatchRuleDialog_ViewBinding(final FastMatchRuleDialog target, View source) {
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
    // tv_note is bound as a field only, with no click handling.
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastMatchRuleDialog target = this.target;
    // A second unbind throws because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mtvSure = null;
    target.tvNote = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
