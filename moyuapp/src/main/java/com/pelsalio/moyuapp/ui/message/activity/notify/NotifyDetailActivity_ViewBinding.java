/*
 * Connects the notice-detail screen's views to a NotifyDetailActivity. It fills the back button,
 * refresh layout, list and empty-state text fields, and sends back-button clicks to the activity's
 * onClick. unbind clears those fields and the listener, and it throws if called a second time.
 */
package com.pelsalio.moyuapp.ui.message.activity.notify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class NotifyDetailActivity_ViewBinding implements Unbinder {
  private NotifyDetailActivity target;

  private View viewIvBack;

  @UiThread
  public NotifyDetailActivity_ViewBinding(NotifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyDetailActivity_ViewBinding(final NotifyDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is found once, cast to ImageView
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws at bind time if the layout has no SwipeRefreshLayout with this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_chat_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_chat_list'", RecyclerView.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyDetailActivity target = this.target;
    // Guards against a second unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.refreshLayout = null;
    target.rv_chat_list = null;
    target.tv_null = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
