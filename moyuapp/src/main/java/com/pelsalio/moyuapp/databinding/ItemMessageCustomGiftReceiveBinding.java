/*
 * Wraps the view tree of R.layout.item_message_custom_gift_receive. It has the same fields, ids
 * and lookup order as ItemMessageCustomGiftBinding, but it is a separate class tied to a different
 * layout file. inflate builds the tree and passes it to bind, and bind can also wrap a view that
 * already exists. If any of the four ids is absent, bind throws a NullPointerException that names
 * the first missing id, in place of returning a partly filled holder.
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

public final class ItemMessageCustomGiftReceiveBinding implements ViewBinding {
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
   * Private; bind is the only caller, and only after all four lookups have returned views.
   */
  private ItemMessageCustomGiftReceiveBinding(@NonNull RelativeLayout rootView,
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
  public static ItemMessageCustomGiftReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without attachToParent, parent only supplies LayoutParams; with it, the root is added to
   * parent too, so parent must not be null in that case.
   */
  @NonNull
  public static ItemMessageCustomGiftReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_custom_gift_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCustomGiftReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id pointing at the view that
    // was not found.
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

      // Reached only when all four ids resolved; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ItemMessageCustomGiftReceiveBinding((RelativeLayout) rootView, ivImg, layoutGift,
          tvGiftName, tvGiftPrice);
    }
    // Turns the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
