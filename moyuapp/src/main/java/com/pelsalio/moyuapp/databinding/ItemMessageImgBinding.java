/*
 * Wraps the view tree of R.layout.item_message_img, holding its FrameLayout root, a
 * RoundedImageView from the roundedimageview library, and a TextView. Callers use inflate to build
 * and bind the tree in one step, or bind on an existing view. bind checks iv_img and then
 * tv_is_free_msg, and throws a NullPointerException that names the first one it cannot find.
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

public final class ItemMessageImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tvIsFreeMsg;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private ItemMessageImgBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView ivImg,
      @NonNull TextView tvIsFreeMsg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvIsFreeMsg = tvIsFreeMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, in which case parent must be
   * non-null; otherwise parent only supplies LayoutParams.
   */
  @NonNull
  public static ItemMessageImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found;
    // if both are missing, iv_img is reported.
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemMessageImgBinding((FrameLayout) rootView, ivImg, tvIsFreeMsg);
    }
    // Only reached by a break; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
