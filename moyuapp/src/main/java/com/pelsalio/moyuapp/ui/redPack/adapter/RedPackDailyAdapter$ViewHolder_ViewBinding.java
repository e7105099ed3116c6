/*
 * Links the six view fields of a RedPackDailyAdapter.ViewHolder to the views with matching ids
 * inside one item view, and clears them again. The constructor looks up each view under source and
 * assigns it. unbind nulls all six fields and works only once per binding object.
 */
package com.pelsalio.moyuapp.ui.redPack.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public class RedPackDailyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPackDailyAdapter.ViewHolder target;

  /**
   * Each lookup throws if source has no view with that id, or if the view is not of the given
   * class. The quoted field text names the field in that error message.
   */
  @UiThread
  public RedPackDailyAdapter$ViewHolder_ViewBinding(RedPackDailyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", CirImageView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvProgressNote = Utils.findRequiredViewAsType(source, R.id.tv_progress_note, "field 'mTvProgressNote'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackDailyAdapter.ViewHolder target = this.target;
    // target is set to null on the first call, so a second unbind finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvText = null;
    target.mTvReward = null;
    target.mTvStatus = null;
    target.mTvProgressNote = null;
    target.mProgress = null;
  }
}
