/*
 * Wraps the item_card_phone_layout layout, whose root ImageView is the only view, so img and
 * getRoot() refer to the same object.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemCardPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  private ItemCardPhoneLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches after inflating so bind always gets the ImageView root. parent has to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPhoneLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView. A root that is not an
    // ImageView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView img = (ImageView) rootView;

    return new ItemCardPhoneLayoutBinding((ImageView) rootView, img);
  }
}
