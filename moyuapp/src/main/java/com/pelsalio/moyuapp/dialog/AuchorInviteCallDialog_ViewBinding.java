/*
 * Wires AuchorInviteCallDialog's views for ButterKnife: the call text is both a field and a click
 * target, the content text is a field, and the delete view only takes clicks. Both clicks reach
 * the dialog's onClick, and unbind clears everything and can run only once.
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

public class AuchorInviteCallDialog_ViewBinding implements Unbinder {
  private AuchorInviteCallDialog target;

  private View viewTvToCall;

  private View viewIvDel;

  @UiThread
  public AuchorInviteCallDialog_ViewBinding(AuchorInviteCallDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuchorInviteCallDialog_ViewBinding(final AuchorInviteCallDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.tv_to_call, "field 'mTvToCall' and method 'onClick'");
    target.mTvToCall = Utils.castView(view, R.id.tv_to_call, "field 'mTvToCall'", TextView.class);
    viewTvToCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shares onClick with tv_to_call; the dialog tells the two apart by p0's id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuchorInviteCallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToCall = null;
    target.mTvContent = null;

    // Listeners are removed from the kept views so the views no longer reference the dialog.
    viewTvToCall.setOnClickListener(null);
    viewTvToCall = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
