/*
 * Connects the views of one UserDyAdapter.DynamicItemViewHolder to its fields and later releases
 * them. The constructor runs on the UI thread, looks each view up by id inside the inflated row
 * and writes it straight into the holder's package-private fields. unbind reverses that and may
 * succeed only once per binding, because it tracks whether the target is still held.
 */
package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;

public class UserDyAdapter$DynamicItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private UserDyAdapter.DynamicItemViewHolder target;

  @UiThread
  public UserDyAdapter$DynamicItemViewHolder_ViewBinding(UserDyAdapter.DynamicItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row or the
    // view is not of the given type. The row layout must therefore contain all fifteen ids.
    target.ll_center = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'll_center'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", ExpandableTextView.class);
    target.fl_voice_bg = Utils.findRequiredViewAsType(source, R.id.fl_voice_bg, "field 'fl_voice_bg'", FrameLayout.class);
    target.iv_voice_bg = Utils.findRequiredViewAsType(source, R.id.iv_voice_bg, "field 'iv_voice_bg'", ImageView.class);
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
    target.iv_five = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'iv_five'", ImageView.class);
    target.iv_six = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'iv_six'", ImageView.class);
    // viewline is declared as a plain View, so it is looked up without a type check.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    // The id player fills the field mVideoPlayer. The two names differ, so renaming either one
    // needs this line changed to match.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoPlayer'", SmallGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // repeated call then throws at the check instead of touching the holder again.
    UserDyAdapter.DynamicItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be released even if the holder object
    // itself is kept alive.
    target.ll_center = null;
    target.tv_time = null;
    target.tv_content = null;
    target.fl_voice_bg = null;
    target.iv_voice_bg = null;
    target.lvv = null;
    target.tv_voice_time = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.iv_four = null;
    target.iv_five = null;
    target.iv_six = null;
    target.viewline = null;
    target.mVideoPlayer = null;
  }
}
