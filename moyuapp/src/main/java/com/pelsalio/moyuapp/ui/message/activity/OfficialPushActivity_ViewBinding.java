/*
 * Binds the chat list, back icon, swipe-refresh layout and empty-state text of
 * OfficialPushActivity from its view tree with ButterKnife; unbind drops the activity and nulls
 * each of those four fields.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class OfficialPushActivity_ViewBinding implements Unbinder {
  private OfficialPushActivity target;

  @UiThread
  public OfficialPushActivity_ViewBinding(OfficialPushActivity target) {
    // Uses the window's decor view as the search root, so it only works after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialPushActivity_ViewBinding(OfficialPushActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is of a different type
    // than the field.
    target.rv_chat_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_chat_list'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialPushActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_chat_list = null;
    target.iv_back = null;
    target.refreshLayout = null;
    target.tv_null = null;
  }
}
