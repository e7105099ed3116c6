/*
 * Binds the heart-note dialog's title, close-value and note texts and its confirm button, storing
 * all four on the dialog. Only the confirm button takes clicks, and its handler calls the dialog's
 * onClick() with no argument, because there is just one clickable view to tell apart. unbind
 * clears the four fields and the listener, and may run only once.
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

public class HeartNoteDialog_ViewBinding implements Unbinder {
  private HeartNoteDialog target;

  private View viewTvSure;

  @UiThread
  public HeartNoteDialog_ViewBinding(HeartNoteDialog target) {
    // Looks everything up under the window's decor view, so it must be built after the dialog's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartNoteDialog_ViewBinding(final HeartNoteDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCloseValue = Utils.findRequiredViewAsType(source, R.id.tv_close_value, "field 'mTvCloseValue'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other dialogs, the tapped view is dropped here; a second clickable view would
        // need a handler that can tell views apart.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartNoteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields turns a repeated unbind into an IllegalStateException
    // rather than a silent second pass.
    this.target = null;

    target.mTvTitle = null;
    target.mTvCloseValue = null;
    target.mTvNote = null;
    target.mTvSure = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
