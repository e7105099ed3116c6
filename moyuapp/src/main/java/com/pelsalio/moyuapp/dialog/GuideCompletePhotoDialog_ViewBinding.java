/*
 * Binds the photo-guide dialog's back icon and go-to-photo button to the dialog's onClick(View),
 * with debounced clicks that pass the tapped view along. Both views are kept here only so unbind
 * can detach their listeners. A second unbind throws.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class GuideCompletePhotoDialog_ViewBinding implements Unbinder {
  private GuideCompletePhotoDialog target;

  private View viewIvBack;

  private View viewTvToPhoto;

  @UiThread
  public GuideCompletePhotoDialog_ViewBinding(GuideCompletePhotoDialog target) {
    // The decor view is only a usable root once the dialog's layout is in place; a missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideCompletePhotoDialog_ViewBinding(final GuideCompletePhotoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_photo, "method 'onClick'");
    viewTvToPhoto = view;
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
    GuideCompletePhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvToPhoto.setOnClickListener(null);
    viewTvToPhoto = null;
  }
}
