/*
 * Binds a FreeCouponNotePopWindow's mTvNote field to the tv_note TextView found under the given
 * root view, and unbind nulls that field again. If the view is missing or of another type, binding
 * fails at once.
 */
package com.pelsalio.moyuapp.popwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class FreeCouponNotePopWindow_ViewBinding implements Unbinder {
  private FreeCouponNotePopWindow target;

  @UiThread
  public FreeCouponNotePopWindow_ViewBinding(FreeCouponNotePopWindow target, View source) {
    this.target = target;

    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCouponNotePopWindow target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNote = null;
  }
}
