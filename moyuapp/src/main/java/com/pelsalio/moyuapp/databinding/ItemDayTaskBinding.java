/*
 * Binds the item_day_task layout, whose root is a RelativeLayout, to a CirImageView head image and
 * four TextViews. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * each child by ID in order and returns the binding only if all five are found.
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
import com.pelsalio.moyuapp.view.CirImageView;

public final class ItemDayTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirImageView civHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final TextView tvTip;

  private ItemDayTaskBinding(@NonNull RelativeLayout rootView, @NonNull CirImageView civHead,
      @NonNull TextView tvName, @NonNull TextView tvRight, @NonNull TextView tvStatue,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvStatue = tvStatue;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root. The parent, when given, only supplies layout
    // params until addView attaches the root below.
    View root = inflater.inflate(R.layout.item_day_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayTaskBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id still set to that view's ID. For example, a
    // missing tv_statue leaves id equal to R.id.tv_statue.
    missingId: {
      id = R.id.civ_head;
      CirImageView civHead = (CirImageView) rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = (TextView) rootView.findViewById(id);
      if (tvStatue == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type throws ClassCastException.
      return new ItemDayTaskBinding((RelativeLayout) rootView, civHead, tvName, tvRight, tvStatue,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no field of a returned binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
