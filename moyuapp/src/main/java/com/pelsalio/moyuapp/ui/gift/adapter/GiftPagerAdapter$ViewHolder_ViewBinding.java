/*
 * Gives a gift pager page's holder its content list: the constructor finds the RecyclerView by id
 * and stores it in the holder. unbind clears that field once and throws if it is called again.
 */
package com.pelsalio.moyuapp.ui.gift.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class GiftPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftPagerAdapter.ViewHolder target;

  @UiThread
  public GiftPagerAdapter$ViewHolder_ViewBinding(GiftPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPagerAdapter.ViewHolder target = this.target;
    // The null target is the marker for an earlier unbind call, so repeating the call is an error
    // rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
