/*
 * Wraps the ry_consume_list layout: a LinearLayout root with five TextViews for anchor name, gift
 * name, gold added, gold balance and time. inflate builds the tree and hands it to bind, which
 * finds each TextView by id in a fixed order and constructs the binding only when all five are
 * present. Otherwise it throws an exception naming the first missing id.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class RyConsumeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView field is final and set only by the private constructor, so a bound instance
   * always refers to the same five views.
   */
  @NonNull
  public final TextView consumeTvItemAnchorName;

  @NonNull
  public final TextView consumeTvItemGiftName;

  @NonNull
  public final TextView consumeTvItemGoldAdd;

  @NonNull
  public final TextView consumeTvItemGoldBalance;

  @NonNull
  public final TextView consumeTvItemTime;

  private RyConsumeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consumeTvItemAnchorName, @NonNull TextView consumeTvItemGiftName,
      @NonNull TextView consumeTvItemGoldAdd, @NonNull TextView consumeTvItemGoldBalance,
      @NonNull TextView consumeTvItemTime) {
    this.rootView = rootView;
    this.consumeTvItemAnchorName = consumeTvItemAnchorName;
    this.consumeTvItemGiftName = consumeTvItemGiftName;
    this.consumeTvItemGoldAdd = consumeTvItemGoldAdd;
    this.consumeTvItemGoldBalance = consumeTvItemGoldBalance;
    this.consumeTvItemTime = consumeTvItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyConsumeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyConsumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_consume_list, parent, false);
    // With a true flag, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyConsumeListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id left on the view that was not found.
    missingId: {
      // Lookups run in declaration order: if gift_name and time are both missing, the message
      // names consume_tv_item_gift_name because it is checked first.
      id = R.id.consume_tv_item_anchor_name;
      TextView consumeTvItemAnchorName = rootView.findViewById(id);
      if (consumeTvItemAnchorName == null) {
        break missingId;
      }

      id = R.id.consume_tv_item_gift_name;
      TextView consumeTvItemGiftName = rootView.findViewById(id);
      if (consumeTvItemGiftName == null) {
        break missingId;
      }

      id = R.id.consume_tv_item_gold_add;
      TextView consumeTvItemGoldAdd = rootView.findViewById(id);
      if (consumeTvItemGoldAdd == null) {
        break missingId;
      }

      id = R.id.consume_tv_item_gold_balance;
      TextView consumeTvItemGoldBalance = rootView.findViewById(id);
      if (consumeTvItemGoldBalance == null) {
        break missingId;
      }

      // Checked last, so a missing time view is reported only when the other four are present.
      id = R.id.consume_tv_item_time;
      TextView consumeTvItemTime = rootView.findViewById(id);
      if (consumeTvItemTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new RyConsumeListBinding((LinearLayout) rootView, consumeTvItemAnchorName,
          consumeTvItemGiftName, consumeTvItemGoldAdd, consumeTvItemGoldBalance, consumeTvItemTime);
    }
    // The missing id becomes a readable name of the form package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
