/*
 * ButterKnife binding for RedPackNewAdapter.ViewHolder: the constructor finds each of the four row
 * views by id and stores it in the holder's field, and unbind clears those fields again.
 */
package com.pelsalio.moyuapp.ui.redPack.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public class RedPackNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPackNewAdapter.ViewHolder target;

  @UiThread
  public RedPackNewAdapter$ViewHolder_ViewBinding(RedPackNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another class, so the inflated
    // layout must contain all four ids.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", CirImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvRewardNote = Utils.findRequiredViewAsType(source, R.id.tv_reward_note, "field 'mTvRewardNote'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackNewAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: the target is cleared right after this check, so any later
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvContent = null;
    target.mTvRewardNote = null;
    target.mTvStatus = null;
  }
}
