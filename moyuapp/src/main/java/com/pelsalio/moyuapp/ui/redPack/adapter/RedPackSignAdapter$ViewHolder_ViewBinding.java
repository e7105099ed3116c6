/*
 * ButterKnife binding for RedPackSignAdapter.ViewHolder: the constructor finds the eight views of
 * a cell by id and stores them in the holder, and unbind clears them. Each lookup is required, so
 * both layouts that the adapter inflates must contain every id.
 */
package com.pelsalio.moyuapp.ui.redPack.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class RedPackSignAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run.
   */
  private RedPackSignAdapter.ViewHolder target;

  @UiThread
  public RedPackSignAdapter$ViewHolder_ViewBinding(RedPackSignAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different class.
    target.mIvCheckTop = Utils.findRequiredViewAsType(source, R.id.iv_check_top, "field 'mIvCheckTop'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    target.mIvCheckBottom = Utils.findRequiredViewAsType(source, R.id.iv_check_bottom, "field 'mIvCheckBottom'", ImageView.class);
    target.mTvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mTvGiftName'", TextView.class);
    target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
    target.mLlNoCheck = Utils.findRequiredViewAsType(source, R.id.ll_no_check, "field 'mLlNoCheck'", LinearLayout.class);
    // cl_main is cast to ConstraintLayout, and the adapter puts ConstraintLayout.LayoutParams on
    // it at every bind.
    target.mClMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'mClMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackSignAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCheckTop = null;
    target.mTvNum = null;
    target.mIvGift = null;
    target.mIvCheckBottom = null;
    target.mTvGiftName = null;
    target.mTvGiftNum = null;
    target.mLlNoCheck = null;
    target.mClMain = null;
  }
}
