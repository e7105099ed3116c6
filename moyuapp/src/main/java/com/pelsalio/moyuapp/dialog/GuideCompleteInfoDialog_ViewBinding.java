/*
 * Binds the info-completion dialog: it fills the dialog's content text field and routes the close
 * icon and the bind button to its onClick(View). The field and the listeners belong to this
 * binding until unbind, which clears the field and detaches both listeners so the views no longer
 * refer to the dialog.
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

public class GuideCompleteInfoDialog_ViewBinding implements Unbinder {
  private GuideCompleteInfoDialog target;

  private View viewIvDel;

  private View viewTvTobind;

  @UiThread
  public GuideCompleteInfoDialog_ViewBinding(GuideCompleteInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideCompleteInfoDialog_ViewBinding(final GuideCompleteInfoDialog target, View source) {
    this.target = target;

    View view;
    // The text view is only stored on the dialog; it has no click handler, so it is not kept in a
    // field of this binding.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tobind, "method 'onClick'");
    viewTvTobind = view;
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
    GuideCompleteInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog field is cleared before the listeners go, so any dialog code that touches
    // tvContent after unbind must handle null.
    target.tvContent = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvTobind.setOnClickListener(null);
    viewTvTobind = null;
  }
}
