/*
 * Holds direct references to the three child views of the video message item, a FrameLayout root
 * with a rounded image and two text views. Callers either inflate the layout through an inflate
 * overload, which ends in bind, or hand an already inflated view straight to bind. bind looks up
 * each child by id in a fixed order and builds the holder only when every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public final class ItemMessageVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tvIsFreeMsg;

  @NonNull
  public final TextView tvVideoDurTime;

  private ItemMessageVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivImg, @NonNull TextView tvIsFreeMsg,
      @NonNull TextView tvVideoDurTime) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvIsFreeMsg = tvIsFreeMsg;
    this.tvVideoDurTime = tvVideoDurTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand below, so root is the item view
    // itself rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_message_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed,
    // which the code after the block turns into a resource name.
    missingId: {
      id = R.id.iv_img;
      RoundedImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_is_free_msg;
      TextView tvIsFreeMsg = rootView.findViewById(id);
      if (tvIsFreeMsg == null) {
        break missingId;
      }

      id = R.id.tv_video_dur_time;
      TextView tvVideoDurTime = rootView.findViewById(id);
      if (tvVideoDurTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemMessageVideoLayoutBinding((FrameLayout) rootView, ivImg, tvIsFreeMsg,
          tvVideoDurTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
