/*
 * Binds the float box's round avatar and wave view from its root view, and clears them again in
 * unbind. Each lookup throws if the id is missing or has another type, and a second unbind throws
 * because target is already null.
 */
package com.pelsalio.moyuapp.ui.fastMatch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;
import com.pelsalio.moyuapp.view.ExtendWaveView;

public class FastFloatBoxView_ViewBinding implements Unbinder {
  private FastFloatBoxView target;

  @UiThread
  public FastFloatBoxView_ViewBinding(FastFloatBoxView target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", ExtendWaveView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastFloatBoxView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.waveView = null;
  }
}
