/*
 * Connects each view field of a ChatCardTopHolder to its view in the card layout by id, and clears
 * those fields again on unbind. The constructor looks every id up below the given source view and
 * casts the view to the field's declared type. unbind drops its holder reference before clearing
 * anything, so a repeat call throws instead of clearing twice.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public class ChatAdapter$ChatCardTopHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, and that null is how a later unbind call is
   * detected.
   */
  private ChatAdapter.ChatCardTopHolder target;

  @UiThread
  public ChatAdapter$ChatCardTopHolder_ViewBinding(ChatAdapter.ChatCardTopHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, or if that view is not an
    // ImageView. The quoted field text only appears in that error message.
    target.ivrpersion=Utils.findRequiredViewAsType(source, R.id.ivrpersion, "field 'ivrpersion'", ImageView.class);
    target.rivavr = Utils.findRequiredViewAsType(source, R.id.rivavr, "field 'rivavr'", RoundedImageView.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvCardName'", TextView.class);
    target.mTvCardAttention = Utils.findRequiredViewAsType(source, R.id.tv_card_attention, "field 'mTvCardAttention'", TextView.class);
    target.llCardAttention = Utils.findRequiredViewAsType(source, R.id.ll_card_attention, "field 'llCardAttention'", LinearLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.llLoveTags = Utils.findRequiredViewAsType(source, R.id.ll_love_tags, "field 'llLoveTags'", LinearLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvLoveTags = Utils.findRequiredViewAsType(source, R.id.rv_love_tags, "field 'rvLoveTags'", RecyclerView.class);
    // The SuperTextView fields are looked up the same way, so the view declared in the layout must
    // be of that type or binding stops here.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", SuperTextView.class);
    target.stvage = Utils.findRequiredViewAsType(source, R.id.stvage, "field 'stvage'", SuperTextView.class);
    target.clCard = Utils.findRequiredViewAsType(source, R.id.cl_card, "field 'clCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ChatCardTopHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even if the holder object itself stays
    // reachable.
    target.ivrpersion = null;
    target.rivavr = null;
    target.mTvCardName = null;
    target.mTvCardAttention = null;
    target.llCardAttention = null;
    target.tvSign = null;
    target.tvTags = null;
    target.llLoveTags = null;
    target.rvPhoto = null;
    target.rvLoveTags = null;
    target.tvCity = null;
    target.stvage = null;
    target.clCard = null;
  }
}
