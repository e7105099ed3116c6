/*
 * Holds the views of the dlg_tips_agree layout: a root LinearLayout, an ImageView, an inner
 * LinearLayout, three TextViews and a WebView. The inflate overloads create the hierarchy and
 * defer to bind, which finds the six ids in order. bind returns an instance only when every one
 * resolves and throws a NullPointerException naming the first absent id otherwise. The WebView is
 * looked up like any other view, with no setup here.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

/**
 * Views of the dlg_tips_agree layout; every field is non-null once bind returns.
 */
public final class DlgTipsAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreeIvSelectState;

  @NonNull
  public final LinearLayout agreeLySelectState;

  @NonNull
  public final TextView agreeTvNo;

  @NonNull
  public final TextView agreeTvText;

  @NonNull
  public final TextView agreeTvYes;

  @NonNull
  public final WebView agreeWeb;

  private DlgTipsAgreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreeIvSelectState,
      @NonNull LinearLayout agreeLySelectState, @NonNull TextView agreeTvNo,
      @NonNull TextView agreeTvText, @NonNull TextView agreeTvYes, @NonNull WebView agreeWeb) {
    this.rootView = rootView;
    this.agreeIvSelectState = agreeIvSelectState;
    this.agreeLySelectState = agreeLySelectState;
    this.agreeTvNo = agreeTvNo;
    this.agreeTvText = agreeTvText;
    this.agreeTvYes = agreeTvYes;
    this.agreeWeb = agreeWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTipsAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container. This overload has the static
    // inflate(LayoutInflater) shape that BaseActivity calls by reflection.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTipsAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Adding the root by hand when attachToParent is true requires
    // parent to be non-null at that point.
    View root = inflater.inflate(R.layout.dlg_tips_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTipsAgreeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the id left when the block is broken out of is the
    // first one missing. With agree_tv_text absent, the three views before it are found and
    // agree_tv_text is reported.
    missingId: {
      id = R.id.agree_iv_select_state;
      ImageView agreeIvSelectState = rootView.findViewById(id);
      if (agreeIvSelectState == null) {
        break missingId;
      }

      id = R.id.agree_ly_select_state;
      LinearLayout agreeLySelectState = rootView.findViewById(id);
      if (agreeLySelectState == null) {
        break missingId;
      }

      id = R.id.agree_tv_no;
      TextView agreeTvNo = rootView.findViewById(id);
      if (agreeTvNo == null) {
        break missingId;
      }

      id = R.id.agree_tv_text;
      TextView agreeTvText = rootView.findViewById(id);
      if (agreeTvText == null) {
        break missingId;
      }

      id = R.id.agree_tv_yes;
      TextView agreeTvYes = rootView.findViewById(id);
      if (agreeTvYes == null) {
        break missingId;
      }

      id = R.id.agree_web;
      WebView agreeWeb = rootView.findViewById(id);
      if (agreeWeb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Another root type throws
      // ClassCastException here, after all six views have been found.
      return new DlgTipsAgreeBinding((LinearLayout) rootView, agreeIvSelectState,
          agreeLySelectState, agreeTvNo, agreeTvText, agreeTvYes, agreeWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
