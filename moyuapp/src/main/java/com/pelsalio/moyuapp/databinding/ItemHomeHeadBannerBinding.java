/*
 * Binds the item_home_head_banner layout, a ConstraintLayout root that holds a MyBanner. inflate
 * creates the tree detached, attaches it only on request, and hands it to bind. bind looks up the
 * banner by id and throws with that id's name when it is absent.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.MyBanner;

public final class ItemHomeHeadBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyBanner banner;

  @NonNull
  public final ConstraintLayout layoutTop;

  private ItemHomeHeadBannerBinding(@NonNull ConstraintLayout rootView, @NonNull MyBanner banner,
      @NonNull ConstraintLayout layoutTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_head_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeadBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // findViewById searches the root and all its descendants, so the banner may sit at any
      // depth. A view with this id but another type fails the cast instead of reaching the null
      // check.
      MyBanner banner = (MyBanner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // layoutTop is the root itself rather than a looked-up child, so layoutTop and getRoot()
      // return the same ConstraintLayout; only the banner can be missing.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      return new ItemHomeHeadBannerBinding((ConstraintLayout) rootView, banner, layoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
