/*
 * Holds typed references to the views of the item_conversation layout, whose root is a
 * LinearLayout, so callers avoid repeated findViewById calls. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up ten child views by ID in a fixed order and
 * builds the binding only when every one is found. All fields are final and set once by the
 * private constructor, so a binding always refers to the view tree it was built from.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustomGift;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsTop;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  private ItemConversationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCustomGift,
      @NonNull RoundedImageView ivHead, @NonNull RecyclerView rvTags, @NonNull TextView tvContent,
      @NonNull TextView tvIsTop, @NonNull TextView tvMessageCount, @NonNull TextView tvName,
      @NonNull TextView tvSex, @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCustomGift = ivCustomGift;
    this.ivHead = ivHead;
    this.rvTags = rvTags;
    this.tvContent = tvContent;
    this.tvIsTop = tvIsTop;
    this.tvMessageCount = tvMessageCount;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so this call returns the layout's own root
    // rather than the parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // id keeps the ID of the latest lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw below. For example, if tv_sex is absent, id still holds R.id.tv_sex at the throw.
    missingId: {
      id = R.id.iv_custom_gift;
      ImageView ivCustomGift = (ImageView) rootView.findViewById(id);
      if (ivCustomGift == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = (RoundedImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = (RecyclerView) rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_is_top;
      TextView tvIsTop = (TextView) rootView.findViewById(id);
      if (tvIsTop == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = (TextView) rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ItemConversationBinding((LinearLayout) rootView, ivCustomGift, ivHead, rvTags,
          tvContent, tvIsTop, tvMessageCount, tvName, tvSex, tvTime, vLine);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "com.pelsalio.moyuapp:id/tv_name", so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, not by returning a binding with a null field, so
    // every @NonNull field really is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
