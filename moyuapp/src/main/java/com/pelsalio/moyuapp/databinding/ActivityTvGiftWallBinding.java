/*
 * Binds the activity_tv_gift_wall layout, which has a ConstraintLayout root, and exposes six child
 * views found by ID. Among them are a SmartRefreshLayout and its MaterialHeader, both from the
 * scwang refresh library. The inflate overloads build the tree and pass it to bind. bind looks up
 * each ID in order and constructs the binding only when all are present; otherwise it reports the
 * first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A view binding for a layout file. */
@SuppressWarnings("unchecked")
public final class ActivityTvGiftWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * For the assignment to succeed, the layout must declare these IDs with the library classes
   * MaterialHeader and SmartRefreshLayout.
   */
  @NonNull
  public final MaterialHeader materHeader;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUp;

  private ActivityTvGiftWallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull MaterialHeader materHeader, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smart, @NonNull TextView tvTitle, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.materHeader = materHeader;
    this.rvContent = rvContent;
    this.smart = smart;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the root take layout params from it, without
    // being attached yet.
    View root = inflater.inflate(R.layout.activity_tv_gift_wall, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvGiftWallBinding bind(@NonNull View rootView) {
    // After a break, this variable still holds the ID that was not found, and the message below is
    // built from it.
    int id;
    missingId: {
      // The search stops at the first missing view. For example, if mater_header and tv_up are
      // both absent, only mater_header is reported.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mater_header;
      MaterialHeader materHeader = rootView.findViewById(id);
      if (materHeader == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = rootView.findViewById(id);
      if (tvUp == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, otherwise this cast throws a
      // ClassCastException.
      return new ActivityTvGiftWallBinding((ConstraintLayout) rootView, ivBack, materHeader,
          rvContent, smart, tvTitle, tvUp);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
