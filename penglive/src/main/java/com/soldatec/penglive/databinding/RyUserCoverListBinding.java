/*
 * Wraps the ry_user_cover_list layout under a RelativeLayout root, exposing two image views and a
 * LinearLayout as typed fields. Callers either inflate the layout, which then calls bind, or pass
 * an existing view straight to bind. bind looks up the three children in a fixed order and stops
 * at the first missing one. It turns that view's id into a resource name for the exception
 * message.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class RyUserCoverListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverIvItemDelete;

  @NonNull
  public final ImageView coverIvItemImg;

  @NonNull
  public final LinearLayout coverLyItemAdd;

  private RyUserCoverListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverIvItemDelete, @NonNull ImageView coverIvItemImg,
      @NonNull LinearLayout coverLyItemAdd) {
    this.rootView = rootView;
    this.coverIvItemDelete = coverIvItemDelete;
    this.coverIvItemImg = coverIvItemImg;
    this.coverLyItemAdd = coverLyItemAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserCoverListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserCoverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_user_cover_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserCoverListBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // Lookups run delete, image, add. For example, if both the image and add views are absent,
    // only cover_iv_item_img is reported, because the break happens at the first failure.
    missingId: {
      id = R.id.cover_iv_item_delete;
      ImageView coverIvItemDelete = rootView.findViewById(id);
      if (coverIvItemDelete == null) {
        break missingId;
      }

      id = R.id.cover_iv_item_img;
      ImageView coverIvItemImg = rootView.findViewById(id);
      if (coverIvItemImg == null) {
        break missingId;
      }

      id = R.id.cover_ly_item_add;
      LinearLayout coverLyItemAdd = rootView.findViewById(id);
      if (coverLyItemAdd == null) {
        break missingId;
      }

      return new RyUserCoverListBinding((RelativeLayout) rootView, coverIvItemDelete, coverIvItemImg,
          coverLyItemAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
