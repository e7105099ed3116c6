/*
 * Holds references to the discount strip of the message list top item, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up three children by id and takes
 * the fourth reference from the root itself. If any lookup fails, it throws naming the missing id,
 * so a returned holder never has a null field.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemMsgTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llMsgTop;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvDiscountToPay;

  private ItemMsgTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llMsgTop, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvDiscountToPay) {
    this.rootView = rootView;
    this.llDiscount = llDiscount;
    this.llMsgTop = llMsgTop;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvDiscountToPay = tvDiscountToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the item's own root, not the parent.
    View root = inflater.inflate(R.layout.item_msg_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTopBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child leaves its id in id and skips to the exception.
    missingId: {
      id = R.id.ll_discount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      // The root layout itself is the ll_msg_top view
      LinearLayout llMsgTop = (LinearLayout) rootView;

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = rootView.findViewById(id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_to_pay;
      TextView tvDiscountToPay = rootView.findViewById(id);
      if (tvDiscountToPay == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and llMsgTop return the same instance; that field
      // needs no lookup and cannot trigger the missing-id error.
      return new ItemMsgTopBinding((LinearLayout) rootView, llDiscount, llMsgTop, tvDiscountTitle,
          tvDiscountToPay);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
