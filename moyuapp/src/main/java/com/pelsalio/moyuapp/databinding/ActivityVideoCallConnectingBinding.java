/*
 * Binds the call-connecting layout to typed fields: nine child views found by ID, plus the root,
 * which is exposed a second time as layoutConnecting. inflate builds the tree from
 * R.layout.activity_video_call_connecting and calls bind. bind checks each lookup in turn and
 * either returns a fully populated instance or throws, naming the first absent ID.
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
import com.pelsalio.moyuapp.view.CirImageView;

public final class ActivityVideoCallConnectingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCallingStop;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final ImageView ivSound;

  /**
   * Refers to the same object as rootView, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout layoutConnecting;

  @NonNull
  public final TextView tvCallingCost;

  @NonNull
  public final TextView tvTime;

  private ActivityVideoCallConnectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCallingStop, @NonNull ImageView ivChange, @NonNull ImageView ivFace,
      @NonNull ImageView ivGift, @NonNull CirImageView ivHead, @NonNull ImageView ivSmall,
      @NonNull ImageView ivSound, @NonNull ConstraintLayout layoutConnecting,
      @NonNull TextView tvCallingCost, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCallingStop = ivCallingStop;
    this.ivChange = ivChange;
    this.ivFace = ivFace;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.ivSmall = ivSmall;
    this.ivSound = ivSound;
    this.layoutConnecting = layoutConnecting;
    this.tvCallingCost = tvCallingCost;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root for bind. When attachToParent
    // is true the root is added afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_video_call_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallConnectingBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup below returns null, the block is left by break with id still set to that
    // view's ID. For example, if iv_head is absent, id holds R.id.iv_head and the four views found
    // before it are discarded.
    missingId: {
      id = R.id.iv_calling_stop;
      ImageView ivCallingStop = rootView.findViewById(id);
      if (ivCallingStop == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic findViewById takes its type from this assignment, so a view of another class
      // with this ID fails with ClassCastException here.
      CirImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = rootView.findViewById(id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = rootView.findViewById(id);
      if (ivSound == null) {
        break missingId;
      }

      // No lookup is done here, because the root itself is this view: it is cast and cannot be
      // missing. id keeps the previous value until the next assignment.
      ConstraintLayout layoutConnecting = (ConstraintLayout) rootView;

      id = R.id.tv_calling_cost;
      TextView tvCallingCost = rootView.findViewById(id);
      if (tvCallingCost == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as layoutConnecting.
      return new ActivityVideoCallConnectingBinding((ConstraintLayout) rootView, ivCallingStop,
          ivChange, ivFace, ivGift, ivHead, ivSmall, ivSound, layoutConnecting, tvCallingCost,
          tvTime);
    }
    // Reached only through a break, so id is the ID whose lookup failed; getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
