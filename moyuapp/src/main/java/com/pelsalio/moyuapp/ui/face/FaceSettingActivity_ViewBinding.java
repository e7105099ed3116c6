/*
 * Binds the face beauty control panel and a frame layout to the face settings activity, and sends
 * back-button clicks to its onClick. unbind clears both fields and detaches the back listener, and
 * it throws if called a second time.
 */
package com.pelsalio.moyuapp.ui.face;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.faceunity.nama.control.FaceBeautyControlView;
import com.pelsalio.moyuapp.R;

public class FaceSettingActivity_ViewBinding implements Unbinder {
  private FaceSettingActivity target;

  private View viewIvBack;

  @UiThread
  public FaceSettingActivity_ViewBinding(FaceSettingActivity target) {
    // With no root given, views are looked up under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceSettingActivity_ViewBinding(final FaceSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mFaceControlView = Utils.findRequiredViewAsType(source, R.id.layout_face, "field 'mFaceControlView'", FaceBeautyControlView.class);
    target.flBig = Utils.findRequiredViewAsType(source, R.id.fl_big, "field 'flBig'", FrameLayout.class);
    // Back is bound only for its click; the view is kept so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFaceControlView = null;
    target.flBig = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
