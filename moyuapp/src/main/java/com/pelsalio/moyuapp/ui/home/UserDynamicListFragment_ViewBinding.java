/*
 * Connects a user dynamics list fragment to its views: the constructor finds the RecyclerView and
 * the SmartRefreshLayout by id and stores them in the fragment. unbind clears both fields once; a
 * second call throws because target is already null.
 */
package com.pelsalio.moyuapp.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserDynamicListFragment_ViewBinding implements Unbinder {
  private UserDynamicListFragment target;

  @UiThread
  public UserDynamicListFragment_ViewBinding(UserDynamicListFragment target, View source) {
    this.target = target;

    // Both views must exist with these types under source, or the lookup fails with a message
    // naming the field.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDynamicListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
  }
}
