/*
 * Binds R.layout.activity_video_call_not_connect to typed fields: a cover image, a bottom
 * LinearLayout, a SmallGSYVideoPlayer and five text views. The root is held both as rootView and
 * as layoutNotConnect. inflate creates the tree and passes its root to bind. bind resolves each
 * child by ID and returns an instance only when all eight are found; otherwise it throws with the
 * missing ID.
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
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;

public final class ActivityVideoCallNotConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Same object as rootView; bind sets it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutNotConnect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmallGSYVideoPlayer spVideo;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCostNote;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInvitateText;

  private ActivityVideoCallNotConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ConstraintLayout layoutNotConnect,
      @NonNull LinearLayout llBottom, @NonNull SmallGSYVideoPlayer spVideo,
      @NonNull TextView tvAccept, @NonNull TextView tvCancel, @NonNull TextView tvCostNote,
      @NonNull TextView tvHint, @NonNull TextView tvInvitateText) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutNotConnect = layoutNotConnect;
    this.llBottom = llBottom;
    this.spVideo = spVideo;
    this.tvAccept = tvAccept;
    this.tvCancel = tvCancel;
    this.tvCostNote = tvCostNote;
    this.tvHint = tvHint;
    this.tvInvitateText = tvInvitateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallNotConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallNotConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root. Adding the root to
    // parent happens next, only when attachToParent is true; a null parent in that case fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_video_call_not_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallNotConnectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each records its ID in id first. The first null lookup
    // breaks out, so the code after the block reports that ID.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast happens after iv_cover is found but before the other lookups. A root that is not
      // a ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout layoutNotConnect = (ConstraintLayout) rootView;

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.sp_video;
      SmallGSYVideoPlayer spVideo = rootView.findViewById(id);
      if (spVideo == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cost_note;
      TextView tvCostNote = rootView.findViewById(id);
      if (tvCostNote == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_invitate_text;
      TextView tvInvitateText = rootView.findViewById(id);
      if (tvInvitateText == null) {
        break missingId;
      }

      return new ActivityVideoCallNotConnectBinding((ConstraintLayout) rootView, ivCover,
          layoutNotConnect, llBottom, spVideo, tvAccept, tvCancel, tvCostNote, tvHint,
          tvInvitateText);
    }
    // Turns the failing int ID into its resource name, of the form package:id/tv_hint when tv_hint
    // is absent, and throws NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
