/*
 * Butter Knife binding for the fragment: the constructor finds R.id.view_pager2 in the source view
 * and assigns it to viewPager2. unbind clears the field and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.pelsalio.moyuapp.playvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class PlayDyVideoFragment_ViewBinding implements Unbinder {
  private PlayDyVideoFragment target;

  @UiThread
  public PlayDyVideoFragment_ViewBinding(PlayDyVideoFragment target, View source) {
    this.target = target;

    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDyVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
  }
}
