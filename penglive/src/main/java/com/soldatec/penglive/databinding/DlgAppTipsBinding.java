/*
 * Binds the dlg_app_tips layout, whose LinearLayout root contains a close container and four
 * TextViews: title, content, cancel and submit. A view tree created by inflate, or any tree passed
 * in directly, goes through bind. bind checks the five children in a fixed order and builds the
 * immutable binding only when all of them are present. The caller receives direct references and
 * can attach listeners or text to them after a single lookup pass.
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

public final class DlgAppTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appLyDlgClose;

  @NonNull
  public final TextView appTvDlgCancel;

  @NonNull
  public final TextView appTvDlgContent;

  @NonNull
  public final TextView appTvDlgSubmit;

  @NonNull
  public final TextView appTvDlgTitle;

  private DlgAppTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appLyDlgClose,
      @NonNull TextView appTvDlgCancel, @NonNull TextView appTvDlgContent,
      @NonNull TextView appTvDlgSubmit, @NonNull TextView appTvDlgTitle) {
    this.rootView = rootView;
    this.appLyDlgClose = appLyDlgClose;
    this.appTvDlgCancel = appTvDlgCancel;
    this.appTvDlgContent = appTvDlgContent;
    this.appTvDlgSubmit = appTvDlgSubmit;
    this.appTvDlgTitle = appTvDlgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAppTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAppTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take its layout params from that
    // container. A true attachToParent then adds the root through addView, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.dlg_app_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAppTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, cancel, content, submit, title, and the first one that is
    // absent ends the search. With both content and submit missing, only the content ID is
    // reported, because id is assigned the content ID and the break happens before submit is
    // searched.
    missingId: {
      id = R.id.app_ly_dlg_close;
      LinearLayout appLyDlgClose = rootView.findViewById(id);
      if (appLyDlgClose == null) {
        break missingId;
      }

      id = R.id.app_tv_dlg_cancel;
      TextView appTvDlgCancel = rootView.findViewById(id);
      if (appTvDlgCancel == null) {
        break missingId;
      }

      id = R.id.app_tv_dlg_content;
      TextView appTvDlgContent = rootView.findViewById(id);
      if (appTvDlgContent == null) {
        break missingId;
      }

      id = R.id.app_tv_dlg_submit;
      TextView appTvDlgSubmit = rootView.findViewById(id);
      if (appTvDlgSubmit == null) {
        break missingId;
      }

      id = R.id.app_tv_dlg_title;
      TextView appTvDlgTitle = rootView.findViewById(id);
      if (appTvDlgTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups return non-null, which lets the constructor's @NonNull
      // fields hold without further checks.
      return new DlgAppTipsBinding((LinearLayout) rootView, appLyDlgClose, appTvDlgCancel,
          appTvDlgContent, appTvDlgSubmit, appTvDlgTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
