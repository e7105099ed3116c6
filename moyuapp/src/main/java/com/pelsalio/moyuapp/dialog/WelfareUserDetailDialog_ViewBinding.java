/*
 * Binds WelfareUserDetailDialog. The text view goes into the dialog's tvText field. The sure and
 * delete icons have no fields and send their taps to the dialog's onClick. unbind clears the field
 * and both listeners, once.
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

public class WelfareUserDetailDialog_ViewBinding implements Unbinder {
  private WelfareUserDetailDialog target;

  private View viewIvSure;

  private View viewIvDel;

  @UiThread
  public WelfareUserDetailDialog_ViewBinding(WelfareUserDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareUserDetailDialog_ViewBinding(final WelfareUserDetailDialog target, View source) {
    this.target = target;

    View view;
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // Only the View reference is kept, in viewIvSure, so that unbind can remove the listener
    // later.
    view = Utils.findRequiredView(source, R.id.iv_sure, "method 'onClick'");
    viewIvSure = view;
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
    WelfareUserDetailDialog target = this.target;
    // Throws on a repeated unbind. The check works because target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;

    // Detaching the listeners drops the views' hold on the dialog that each anonymous listener
    // captured.
    viewIvSure.setOnClickListener(null);
    viewIvSure = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
