/*
 * Forwards clicks on ChatGuideRealDialog's iv_del and tv_to_identity views to the dialog's
 * onClick, with the view that was clicked as the argument. Nothing is stored in the dialog's
 * fields. unbind removes both listeners and then cannot be called again.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class ChatGuideRealDialog_ViewBinding implements Unbinder {
  private ChatGuideRealDialog target;

  private View viewIvDel;

  private View viewTvToIdentity;

  @UiThread
  public ChatGuideRealDialog_ViewBinding(ChatGuideRealDialog target) {
    // The dialog's window must already contain its layout, since the required lookups under the
    // decor view throw on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGuideRealDialog_ViewBinding(final ChatGuideRealDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    // The debounced listener swallows a repeat tap that arrives before clicks are re-enabled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_identity, "method 'onClick'");
    viewTvToIdentity = view;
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
    ChatGuideRealDialog target = this.target;
    // A second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvToIdentity.setOnClickListener(null);
    viewTvToIdentity = null;
  }
}
