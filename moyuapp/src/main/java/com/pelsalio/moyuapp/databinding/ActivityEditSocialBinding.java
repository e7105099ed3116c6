/*
 * Binds the views of the activity_edit_social layout to final fields: ivBack, tvTitle, six
 * RelativeLayout fields and six TextView fields whose names share the same suffixes (account,
 * height, job, marriage, want, weight). Callers get an instance from one of the two inflate
 * overloads, which inflate the layout and pass its root to bind, or they call bind on a root they
 * already hold. bind checks all fourteen child ids in turn. It either builds the instance or
 * throws a NullPointerException naming the first missing id. getRoot returns that root as a
 * LinearLayout.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

/**
 * The fields are public and final, so callers read the views directly; nothing here sets text,
 * listeners or visibility.
 */
public final class ActivityEditSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlJob;

  @NonNull
  public final RelativeLayout rlMarriage;

  @NonNull
  public final RelativeLayout rlWant;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMarriage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWant;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private; bind is its only caller and passes the root plus the fourteen views in declaration
   * order.
   */
  private ActivityEditSocialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlHeight,
      @NonNull RelativeLayout rlJob, @NonNull RelativeLayout rlMarriage,
      @NonNull RelativeLayout rlWant, @NonNull RelativeLayout rlWeight, @NonNull TextView tvAccount,
      @NonNull TextView tvHeight, @NonNull TextView tvJob, @NonNull TextView tvMarriage,
      @NonNull TextView tvTitle, @NonNull TextView tvWant, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlAccount = rlAccount;
    this.rlHeight = rlHeight;
    this.rlJob = rlJob;
    this.rlMarriage = rlMarriage;
    this.rlWant = rlWant;
    this.rlWeight = rlWeight;
    this.tvAccount = tvAccount;
    this.tvHeight = tvHeight;
    this.tvJob = tvJob;
    this.tvMarriage = tvMarriage;
    this.tvTitle = tvTitle;
    this.tvWant = tvWant;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the returned view is the layout root, not parent; passing
    // parent still gives the root layout params matching the parent's type.
    View root = inflater.inflate(R.layout.activity_edit_social, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it.
      parent.addView(root);
    }
    // bind searches from the layout root, so the lookups do not depend on whether it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityEditSocialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from any failed lookup jumps past the return to the throw, and id still holds the id
    // that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Each rl_ lookup is cast to RelativeLayout on assignment; a view of another class under
      // that id raises ClassCastException rather than the missing-view error.
      id = R.id.rl_account;
      RelativeLayout rlAccount = rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = rootView.findViewById(id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_job;
      RelativeLayout rlJob = rootView.findViewById(id);
      if (rlJob == null) {
        break missingId;
      }

      id = R.id.rl_marriage;
      RelativeLayout rlMarriage = rootView.findViewById(id);
      if (rlMarriage == null) {
        break missingId;
      }

      id = R.id.rl_want;
      RelativeLayout rlWant = rootView.findViewById(id);
      if (rlWant == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_marriage;
      TextView tvMarriage = rootView.findViewById(id);
      if (tvMarriage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_want;
      TextView tvWant = rootView.findViewById(id);
      if (tvWant == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the layout's top element to be a
      // LinearLayout.
      return new ActivityEditSocialBinding((LinearLayout) rootView, ivBack, rlAccount, rlHeight,
          rlJob, rlMarriage, rlWant, rlWeight, tvAccount, tvHeight, tvJob, tvMarriage, tvTitle,
          tvWant, tvWeight);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
