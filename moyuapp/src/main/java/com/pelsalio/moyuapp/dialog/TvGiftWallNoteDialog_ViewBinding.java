/*
 * Binds a TvGiftWallNoteDialog to its content text view and its confirm button, whose debounced
 * taps go to the dialog's onClick(View); unbind() undoes both once.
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

public class TvGiftWallNoteDialog_ViewBinding implements Unbinder {
  private TvGiftWallNoteDialog target;

  /**
   * Held so unbind() can detach the listener.
   */
  private View viewTvSure;

  @UiThread
  public TvGiftWallNoteDialog_ViewBinding(TvGiftWallNoteDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvGiftWallNoteDialog_ViewBinding(final TvGiftWallNoteDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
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
    TvGiftWallNoteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a repeated unbind() fail at the check above instead of running twice.
    this.target = null;

    target.tvContent = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
