/*
 * Binds a WeChatNoteDialog's note and value text views and sends debounced taps on one more view
 * to the dialog's no-argument onClick(); unbind() undoes both once.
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

public class WeChatNoteDialog_ViewBinding implements Unbinder {
  private WeChatNoteDialog target;

  /**
   * Held so unbind() can remove the click listener.
   */
  private View view7f090748;

  @UiThread
  public WeChatNoteDialog_ViewBinding(WeChatNoteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatNoteDialog_ViewBinding(final WeChatNoteDialog target, View source) {
    this.target = target;

    View view;
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    // Looked up by a literal integer id rather than an R.id constant; the lookup throws if no view
    // in source has that id.
    view = Utils.findRequiredView(source, 2131298120, "method 'onClick'");
    view7f090748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so which view was tapped is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatNoteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNote = null;
    target.mTvValue = null;

    view7f090748.setOnClickListener(null);
    view7f090748 = null;
  }
}
