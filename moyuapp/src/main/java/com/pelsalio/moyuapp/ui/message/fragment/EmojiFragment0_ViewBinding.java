/*
 * Connects the emoji grid view in the fragment's view to EmojiFragment0's gv_emoji field, and
 * unbind sets that field back to null. It has only the two-argument constructor, so the caller
 * must pass the fragment's inflated root view. A second unbind throws.
 */
package com.pelsalio.moyuapp.ui.message.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.vanniktech.emoji.EmojiGridView;

public class EmojiFragment0_ViewBinding implements Unbinder {
  private EmojiFragment0 target;

  @UiThread
  public EmojiFragment0_ViewBinding(EmojiFragment0 target, View source) {
    this.target = target;

    // Throws at bind time if the view has no EmojiGridView with this id.
    target.gv_emoji = Utils.findRequiredViewAsType(source, R.id.gv_emoji, "field 'gv_emoji'", EmojiGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiFragment0 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_emoji = null;
  }
}
