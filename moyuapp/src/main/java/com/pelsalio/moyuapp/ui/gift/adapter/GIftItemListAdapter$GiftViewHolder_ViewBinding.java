/*
 * Connects one gift grid cell's holder to its views: the constructor finds each required child of
 * the given root by id and stores it in the matching holder field. unbind clears the same fields
 * and drops the holder, so the views are no longer reachable through it.
 */
package com.pelsalio.moyuapp.ui.gift.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class GIftItemListAdapter$GiftViewHolder_ViewBinding implements Unbinder {
  private GIftItemListAdapter.GiftViewHolder target;

  @UiThread
  public GIftItemListAdapter$GiftViewHolder_ViewBinding(GIftItemListAdapter.GiftViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under source. The quoted field name is only
    // used in the message when the lookup fails.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mainLayout'", ConstraintLayout.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    target.mTvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mTvGiftName'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GIftItemListAdapter.GiftViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mIvGift = null;
    target.mTvGiftName = null;
    target.mTvCost = null;
    target.tvNum = null;
  }
}
