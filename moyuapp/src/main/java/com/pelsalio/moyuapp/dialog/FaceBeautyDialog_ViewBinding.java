/*
 * Sets FaceBeautyDialog's mControlView to the layout_face view, typed as FaceBeautyControlView,
 * and clears it in unbind. No click listeners are wired.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.faceunity.nama.control.FaceBeautyControlView;
import com.pelsalio.moyuapp.R;

public class FaceBeautyDialog_ViewBinding implements Unbinder {
  private FaceBeautyDialog target;

  @UiThread
  public FaceBeautyDialog_ViewBinding(FaceBeautyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceBeautyDialog_ViewBinding(FaceBeautyDialog target, View source) {
    this.target = target;

    // Throws if layout_face is missing under the decor view or is not a FaceBeautyControlView.
    target.mControlView = Utils.findRequiredViewAsType(source, R.id.layout_face, "field 'mControlView'", FaceBeautyControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceBeautyDialog target = this.target;
    // A second unbind throws, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mControlView = null;
  }
}
