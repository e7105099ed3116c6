/*
 * Binds the five view fields of HelloImgAdapter.ImgHolder to their views by id, and clears them
 * again on unbind.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public class HelloImgAdapter$ImgHolder_ViewBinding implements Unbinder {
  private HelloImgAdapter.ImgHolder target;

  @UiThread
  public HelloImgAdapter$ImgHolder_ViewBinding(HelloImgAdapter.ImgHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // naming the field in the message.
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_no_select_pic, "field 'rlNone'", RelativeLayout.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.stv_delete_select_image, "field 'tvDel'", SuperTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_show_select_pic, "field 'image'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvstates = Utils.findRequiredViewAsType(source, R.id.tvstates, "field 'tvstates'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelloImgAdapter.ImgHolder target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are nulled, so
    // this binding no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNone = null;
    target.tvDel = null;
    target.image = null;
    target.rlMain = null;
    target.tvstates = null;
  }
}
