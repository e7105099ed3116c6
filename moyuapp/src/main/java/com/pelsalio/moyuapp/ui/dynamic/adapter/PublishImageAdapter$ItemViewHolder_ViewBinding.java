/*
 * Binds the picture, play-state and close image views of a media item holder from its item view,
 * and clears them again in unbind. Each lookup fails with an exception when the id is absent or is
 * not an ImageView; once unbind has nulled target, a second unbind throws instead of clearing
 * twice.
 */
package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class PublishImageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PublishImageAdapter.ItemViewHolder target;

  @UiThread
  public PublishImageAdapter$ItemViewHolder_ViewBinding(PublishImageAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ivPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishImageAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.ivPlayState = null;
    target.iv_close = null;
  }
}
