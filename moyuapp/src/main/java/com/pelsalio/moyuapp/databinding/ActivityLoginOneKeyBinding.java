/*
 * Binds the one-key login layout: a ConstraintLayout root and ten child views, including an
 * ImageView, a RoundTextView and eight TextViews. The inflate overloads produce the view tree and
 * pass its root to bind. bind looks up each view by ID in a fixed order and stops at the first one
 * that is missing. The private constructor only ever receives views that bind found, so every
 * public field is non-null.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.RoundTextView;

public final class ActivityLoginOneKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final RoundTextView tvLogin;

  @NonNull
  public final TextView tvOtherPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvYinsi;

  /**
   * Private, so instances exist only through bind's checked lookups.
   */
  private ActivityLoginOneKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTop, @NonNull TextView tvAnd, @NonNull TextView tvBottomTitle,
      @NonNull RoundTextView tvLogin, @NonNull TextView tvOtherPhone, @NonNull TextView tvPhone,
      @NonNull TextView tvQq, @NonNull TextView tvWeixin, @NonNull TextView tvXieyi,
      @NonNull TextView tvYinsi) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvAnd = tvAnd;
    this.tvBottomTitle = tvBottomTitle;
    this.tvLogin = tvLogin;
    this.tvOtherPhone = tvOtherPhone;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvWeixin = tvWeixin;
    this.tvXieyi = tvXieyi;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, leaving the root unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. The manual
    // addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.activity_login_one_key, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOneKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every check that fails breaks here with id still naming the view that was not found. The
    // return at the end runs only when all ten views were found.
    missingId: {
      id = R.id.iv_top;
      // findViewById matches rootView itself or any descendant and returns null when no view has
      // the ID.
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = rootView.findViewById(id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = rootView.findViewById(id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_login;
      RoundTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_other_phone;
      TextView tvOtherPhone = rootView.findViewById(id);
      if (tvOtherPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = rootView.findViewById(id);
      if (tvYinsi == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout; any other type throws ClassCastException here after
      // all lookups have succeeded.
      return new ActivityLoginOneKeyBinding((ConstraintLayout) rootView, ivTop, tvAnd,
          tvBottomTitle, tvLogin, tvOtherPhone, tvPhone, tvQq, tvWeixin, tvXieyi, tvYinsi);
    }
    // Only the first missing view is reported. For example, if iv_top, tv_and and tv_bottom_title
    // are found but tv_login is not, id holds R.id.tv_login and the message names it, even if
    // later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
