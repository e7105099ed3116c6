/*
 * Wraps the ry_user_gift_list layout, exposing one image view and two text views under a
 * LinearLayout root. Both inflate overloads end in bind, so every instance built through them
 * comes from a view tree whose three children were found by id. The private constructor keeps
 * other code from building a binding with missing or unrelated views.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class RyUserGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userTvItemGiftImg;

  @NonNull
  public final TextView userTvItemGiftName;

  @NonNull
  public final TextView userTvItemGiftNumber;

  /**
   * Only bind calls this, after confirming every child argument is non-null.
   */
  private RyUserGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userTvItemGiftImg, @NonNull TextView userTvItemGiftName,
      @NonNull TextView userTvItemGiftNumber) {
    this.rootView = rootView;
    this.userTvItemGiftImg = userTvItemGiftImg;
    this.userTvItemGiftName = userTvItemGiftName;
    this.userTvItemGiftNumber = userTvItemGiftNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added with
    // parent.addView instead, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.ry_user_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserGiftListBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // Search order is image, name, number. A layout missing only user_tv_item_gift_number passes
    // the first two checks and reports that id.
    missingId: {
      id = R.id.user_tv_item_gift_img;
      ImageView userTvItemGiftImg = rootView.findViewById(id);
      if (userTvItemGiftImg == null) {
        break missingId;
      }

      id = R.id.user_tv_item_gift_name;
      TextView userTvItemGiftName = rootView.findViewById(id);
      if (userTvItemGiftName == null) {
        break missingId;
      }

      id = R.id.user_tv_item_gift_number;
      TextView userTvItemGiftNumber = rootView.findViewById(id);
      if (userTvItemGiftNumber == null) {
        break missingId;
      }

      return new RyUserGiftListBinding((LinearLayout) rootView, userTvItemGiftImg,
          userTvItemGiftName, userTvItemGiftNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
