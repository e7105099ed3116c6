/*
 * Connects GiftNumPopwindow's rvNum field to the view with id rv_num in the inflated layout, and
 * clears that field on unbind. After the first unbind the target reference is null, so a second
 * unbind throws IllegalStateException.
 */
package com.pelsalio.moyuapp.popwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class GiftNumPopwindow_ViewBinding implements Unbinder {
  private GiftNumPopwindow target;

  @UiThread
  public GiftNumPopwindow_ViewBinding(GiftNumPopwindow target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
    target.rvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'rvNum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftNumPopwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNum = null;
  }
}
