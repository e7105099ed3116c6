/*
 * Binds the video-call screen layout to typed fields for its root ConstraintLayout and five child
 * views. The inflate overloads build the view tree from R.layout.activity_video_call and pass its
 * root to bind. bind looks up each child by ID and builds the instance through the private
 * constructor. Callers then read views from the final fields instead of calling findViewById
 * themselves.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.AutoPollRecyclerView;
import com.pelsalio.moyuapp.view.DragView.BaseDragView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBig;

  @NonNull
  public final ImageView ivNormalGift;

  @NonNull
  public final BaseDragView layoutSmall;

  @NonNull
  public final SVGAImageView layoutSvga;

  @NonNull
  public final AutoPollRecyclerView rvTopNote;

  private ActivityVideoCallBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBig,
      @NonNull ImageView ivNormalGift, @NonNull BaseDragView layoutSmall,
      @NonNull SVGAImageView layoutSvga, @NonNull AutoPollRecyclerView rvTopNote) {
    this.rootView = rootView;
    this.flBig = flBig;
    this.ivNormalGift = ivNormalGift;
    this.layoutSmall = layoutSmall;
    this.layoutSvga = layoutSvga;
    this.rvTopNote = rvTopNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root rather than the parent,
    // which is the view bind expects. When attachToParent is true, parent must not be null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. A break out of this labeled block
    // therefore leaves id holding the first view not found, checked in the order fl_big,
    // iv_normal_gift, layout_small, layout_svga, rv_top_note.
    missingId: {
      id = R.id.fl_big;
      FrameLayout flBig = rootView.findViewById(id);
      if (flBig == null) {
        break missingId;
      }

      id = R.id.iv_normal_gift;
      ImageView ivNormalGift = rootView.findViewById(id);
      if (ivNormalGift == null) {
        break missingId;
      }

      id = R.id.layout_small;
      BaseDragView layoutSmall = rootView.findViewById(id);
      if (layoutSmall == null) {
        break missingId;
      }

      id = R.id.layout_svga;
      SVGAImageView layoutSvga = rootView.findViewById(id);
      if (layoutSvga == null) {
        break missingId;
      }

      id = R.id.rv_top_note;
      AutoPollRecyclerView rvTopNote = rootView.findViewById(id);
      if (rvTopNote == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityVideoCallBinding((ConstraintLayout) rootView, flBig, ivNormalGift,
          layoutSmall, layoutSvga, rvTopNote);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
