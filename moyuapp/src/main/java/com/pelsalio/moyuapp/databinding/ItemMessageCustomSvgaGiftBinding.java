/*
 * Wraps the view tree of R.layout.item_message_custom_svga_gift, holding its RelativeLayout root
 * and six views found under it by id. Callers get an instance from inflate, which builds the tree
 * and passes it to bind, or from bind applied to an existing view. bind checks the ids in
 * declaration order and builds the holder only when all six are found; otherwise it throws a
 * NullPointerException that names the first missing id. ivImg is typed as a plain ImageView, and
 * tvGiftName is an AppCompatTextView, unlike the same ids in the other gift bindings.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public final class ItemMessageCustomSvgaGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout layoutGift;

  @NonNull
  public final SuperTextView stvsegt;

  @NonNull
  public final TextView tvDescGsvga;

  @NonNull
  public final AppCompatTextView tvGiftName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only once every view is non-null.
   */
  private ItemMessageCustomSvgaGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg, @NonNull RelativeLayout layoutGift,
      @NonNull SuperTextView stvsegt, @NonNull TextView tvDescGsvga,
      @NonNull AppCompatTextView tvGiftName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.layoutGift = layoutGift;
    this.stvsegt = stvsegt;
    this.tvDescGsvga = tvDescGsvga;
    this.tvGiftName = tvGiftName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCustomSvgaGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent false keeps the inflater from adding the root but still lets parent supply
   * LayoutParams; true adds it by hand and needs a non-null parent.
   */
  @NonNull
  public static ItemMessageCustomSvgaGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_custom_svga_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCustomSvgaGiftBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break exits this block with id holding the failed id; for example, if
    // stvsegt is missing, bind stops there and the message names stvsegt, even if views later in
    // the order are also absent.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      RelativeLayout layoutGift = rootView.findViewById(id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.stvsegt;
      SuperTextView stvsegt = rootView.findViewById(id);
      if (stvsegt == null) {
        break missingId;
      }

      id = R.id.tv_desc_gsvga;
      TextView tvDescGsvga = rootView.findViewById(id);
      if (tvDescGsvga == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      // findViewById is generic, so the declared type drives the cast: a view with this id that is
      // not an AppCompatTextView throws ClassCastException here rather than returning null.
      AppCompatTextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemMessageCustomSvgaGiftBinding((RelativeLayout) rootView, ivImg, layoutGift,
          stvsegt, tvDescGsvga, tvGiftName, tvTitle);
    }
    // Only reached by a break; the id's resource name is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
