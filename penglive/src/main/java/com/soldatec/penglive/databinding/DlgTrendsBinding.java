/*
 * Inflates or wraps a dlg_trends view tree and exposes its LinearLayout root and three TextViews
 * as fields. Both inflate overloads end in bind, which does all the lookups, so the fields are set
 * once and never change.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

/**
 * Views of the dlg_trends layout; every field is non-null once bind returns.
 */
public final class DlgTrendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDlgCancel;

  @NonNull
  public final TextView tvDlgPhoto;

  @NonNull
  public final TextView tvDlgVideo;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private DlgTrendsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDlgCancel,
      @NonNull TextView tvDlgPhoto, @NonNull TextView tvDlgVideo) {
    this.rootView = rootView;
    this.tvDlgCancel = tvDlgCancel;
    this.tvDlgPhoto = tvDlgPhoto;
    this.tvDlgVideo = tvDlgVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent's layout params apply to the
    // root while attaching is decided by attachToParent; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dlg_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTrendsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id still holding that view's
    // id. For example, a missing tv_dlg_photo skips the tv_dlg_video lookup and reports
    // tv_dlg_photo.
    missingId: {
      id = R.id.tv_dlg_cancel;
      TextView tvDlgCancel = rootView.findViewById(id);
      if (tvDlgCancel == null) {
        break missingId;
      }

      id = R.id.tv_dlg_photo;
      TextView tvDlgPhoto = rootView.findViewById(id);
      if (tvDlgPhoto == null) {
        break missingId;
      }

      id = R.id.tv_dlg_video;
      TextView tvDlgVideo = rootView.findViewById(id);
      if (tvDlgVideo == null) {
        break missingId;
      }

      return new DlgTrendsBinding((LinearLayout) rootView, tvDlgCancel, tvDlgPhoto, tvDlgVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
