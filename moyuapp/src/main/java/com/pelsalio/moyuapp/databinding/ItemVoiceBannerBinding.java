/*
 * Holds three child views of item_voice_banner (two ImageViews and a SmallGSYVideoPlayer) together
 * with its FrameLayout root. Both inflate overloads inflate the layout without attaching it, add
 * it to the parent themselves only when asked, and then hand the root to bind. bind looks up each
 * child by id in a fixed order inside a labeled block. The first lookup that returns null breaks
 * out with id still set to that view's id, and the id is turned into its resource name for the
 * thrown NullPointerException.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;

public final class ItemVoiceBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SmallGSYVideoPlayer player;

  private ItemVoiceBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivPlay, @NonNull SmallGSYVideoPlayer player) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.player = player;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent with attachToRoot false still lets the parent's layout params apply;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_voice_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBannerBinding bind(@NonNull View rootView) {
    // Declared before the block so the failure path after it can read the id that was last
    // searched for.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.player;
      SmallGSYVideoPlayer player = (SmallGSYVideoPlayer) rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ItemVoiceBannerBinding((FrameLayout) rootView, ivImg, ivPlay, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_img and iv_play are found but player is not, id holds R.id.player and the
    // message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
