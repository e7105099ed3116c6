/*
 * Holds direct references to the five views of a layout rooted in a ConstraintLayout. The inflate
 * overloads create the tree and pass it to bind. bind looks up each required id in turn and
 * constructs the binding only when all five are found. If any id is missing, bind stops at the
 * first gap and throws a NullPointerException naming that id.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ActivityAuchorInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivpic;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is private, so instances come only from bind. The fields are assigned once
   * and never change.
   */
  private ActivityAuchorInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivpic, @NonNull LinearLayout llCenter, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivpic = ivpic;
    this.llCenter = llCenter;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuchorInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the layout is inflated detached and no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuchorInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with false, and the child is added to the parent by hand. This way
    // bind receives the layout's own root rather than the parent. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_auchor_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuchorInviteBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. When a break leaves the block, id still holds the id that
    // was not found. For example, if tv_save is missing, the three earlier lookups pass and the
    // thrown message names tv_save.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivpic;
      ImageView ivpic = (ImageView) rootView.findViewById(id);
      if (ivpic == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = (LinearLayout) rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityAuchorInviteBinding((ConstraintLayout) rootView, ivBack, ivpic, llCenter,
          tvSave, tvTitle);
    }
    // getResourceName returns the full "package:id/name" form, e.g. "com.pelsalio.moyuapp:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so the thrown error always names the first id
    // that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
