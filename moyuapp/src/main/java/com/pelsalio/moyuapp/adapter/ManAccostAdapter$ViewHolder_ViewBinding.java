/*
 * Binds the four views of ManAccostAdapter.ViewHolder from the inflated row by id and clears them
 * on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.pelsalio.moyuapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public class ManAccostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManAccostAdapter.ViewHolder target;

  @UiThread
  public ManAccostAdapter$ViewHolder_ViewBinding(ManAccostAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManAccostAdapter.ViewHolder target = this.target;
    // unbind may run only once; target is nulled so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mIvCheck = null;
    target.mTvName = null;
    target.clMain = null;
  }
}
