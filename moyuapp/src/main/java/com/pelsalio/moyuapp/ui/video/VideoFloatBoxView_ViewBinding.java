/*
 * Finds the time label and the local video frame of a VideoFloatBoxView under a given root view
 * and assigns them to its two fields. unbind nulls both fields and works only once per binding
 * object.
 */
package com.pelsalio.moyuapp.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class VideoFloatBoxView_ViewBinding implements Unbinder {
  private VideoFloatBoxView target;

  /**
   * Each lookup throws if source lacks that id or if the view found is not of the given class.
   */
  @UiThread
  public VideoFloatBoxView_ViewBinding(VideoFloatBoxView target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mFLVideoFace = Utils.findRequiredViewAsType(source, R.id.fl_local_video_face, "field 'mFLVideoFace'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFloatBoxView target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.mFLVideoFace = null;
  }
}
