/*
 * Wraps the view tree of R.layout.item_message_custom_gift, holding its RelativeLayout root and
 * four views found under it by id. inflate builds the tree and passes it to bind, and bind can
 * also be called directly on an existing view. bind builds the holder only if all four lookups
 * succeed; otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.RoundedImagView;

public final class ItemMessageCustomGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImagView ivImg;

  @NonNull
  public final RelativeLayout layoutGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  /**
   * Private; bind calls it only after all four views have been found, so no field is null.
   */
  private ItemMessageCustomGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImagView ivImg, @NonNull RelativeLayout layoutGift,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.layoutGift = layoutGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCustomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies LayoutParams for the root; with it true, the
   * root is also added to parent, which must then be non-null.
   */
  @NonNull
  public static ItemMessageCustomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_custom_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCustomGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block leaves id set to the lookup that returned null, and the lines after it use
    // that id; ids are checked in the order iv_img, layout_gift, tv_gift_name, tv_gift_price.
    missingId: {
      id = R.id.iv_img;
      RoundedImagView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      RelativeLayout layoutGift = rootView.findViewById(id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = rootView.findViewById(id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new ItemMessageCustomGiftBinding((RelativeLayout) rootView, ivImg, layoutGift,
          tvGiftName, tvGiftPrice);
    }
    // Only reached after a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
