/*
 * Assigns tv_title to FirstFastCallNoteDialog's tvTitle and routes tv_sure clicks to the dialog's
 * no-argument onClick. unbind nulls tvTitle and removes the listener.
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

public class FirstFastCallNoteDialog_ViewBinding implements Unbinder {
  private FirstFastCallNoteDialog target;

  private View viewTvSure;

  @UiThread
  public FirstFastCallNoteDialog_ViewBinding(FirstFastCallNoteDialog target) {
    // The lookups search the decor view, so the dialog's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstFastCallNoteDialog_ViewBinding(final FirstFastCallNoteDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because this dialog's onClick takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFastCallNoteDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
