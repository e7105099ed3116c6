/*
 * Binds the chat card image item, whose layout consists of a single ImageView. The root view and
 * img are the same object, so bind does no ID lookups and only checks for null and casts.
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

public final class ItemChatCardImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  private ItemChatCardImageLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCardImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCardImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to the parent afterwards if requested. A null parent
    // with attachToParent set to true throws.
    View root = inflater.inflate(R.layout.item_chat_card_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCardImageLayoutBinding bind(@NonNull View rootView) {
    // Null is checked explicitly, even though the parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image view, so no findViewById is needed; a non-ImageView root fails
    // this cast.
    ImageView img = (ImageView) rootView;

    return new ItemChatCardImageLayoutBinding((ImageView) rootView, img);
  }
}
