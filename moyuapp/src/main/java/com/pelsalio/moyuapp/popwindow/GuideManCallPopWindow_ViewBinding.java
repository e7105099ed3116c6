/*
 * Puts the tv_note TextView found under a root view into a GuideManCallPopWindow's mTvNote field,
 * and clears it again on unbind. Binding stops with an error if the id is absent or the view is
 * not a TextView.
 */
package com.pelsalio.moyuapp.popwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class GuideManCallPopWindow_ViewBinding implements Unbinder {
  private GuideManCallPopWindow target;

  @UiThread
  public GuideManCallPopWindow_ViewBinding(GuideManCallPopWindow target, View source) {
    this.target = target;

    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideManCallPopWindow target = this.target;
    // Nulling target below makes unbind work only once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNote = null;
  }
}
