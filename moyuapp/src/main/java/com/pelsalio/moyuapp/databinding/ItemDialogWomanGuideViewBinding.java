/*
 * Binds the item_dialog_woman_guide_view layout, whose FrameLayout root also serves as flMain, to
 * a second FrameLayout, an image, a LinearLayout and a content TextView. inflate passes the
 * inflated root to bind. bind looks up four children by ID in order and builds the binding only if
 * all are found.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemDialogWomanGuideViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flComplete;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvContent;

  private ItemDialogWomanGuideViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flComplete, @NonNull FrameLayout flMain, @NonNull ImageView ivImg,
      @NonNull LinearLayout llMain, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flComplete = flComplete;
    this.flMain = flMain;
    this.ivImg = ivImg;
    this.llMain = llMain;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWomanGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWomanGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root comes back. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_dialog_woman_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWomanGuideViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw, with id naming the view that was missing.
    missingId: {
      id = R.id.fl_complete;
      FrameLayout flComplete = (FrameLayout) rootView.findViewById(id);
      if (flComplete == null) {
        break missingId;
      }

      // flMain is the root itself, taken by a cast and not checked by ID, so it is always the same
      // object as getRoot().
      FrameLayout flMain = (FrameLayout) rootView;

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView is passed both as the root and as flMain.
      return new ItemDialogWomanGuideViewBinding((FrameLayout) rootView, flComplete, flMain, ivImg,
          llMain, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing ID, such as fl_complete when that lookup fails, rather than
    // building a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
