/*
 * Wraps the ry_fans_list layout: a RelativeLayout root with one ImageView and three TextViews.
 * inflate builds the tree and calls bind, which finds the four children by id in a fixed order and
 * builds the binding only if all exist; otherwise it throws naming the first missing id.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class RyFansListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the head view is an ImageView; the other three children are TextViews, and a type
   * mismatch fails during bind.
   */
  @NonNull
  public final ImageView fansIvItemHead;

  @NonNull
  public final TextView fansTvItemCancel;

  @NonNull
  public final TextView fansTvItemName;

  @NonNull
  public final TextView fansTvItemYear;

  private RyFansListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fansIvItemHead,
      @NonNull TextView fansTvItemCancel, @NonNull TextView fansTvItemName,
      @NonNull TextView fansTvItemYear) {
    this.rootView = rootView;
    this.fansIvItemHead = fansIvItemHead;
    this.fansTvItemCancel = fansTvItemCancel;
    this.fansTvItemName = fansTvItemName;
    this.fansTvItemYear = fansTvItemYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_fans_list, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyFansListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and keeps id on the missing view.
    missingId: {
      id = R.id.fans_iv_item_head;
      ImageView fansIvItemHead = rootView.findViewById(id);
      if (fansIvItemHead == null) {
        break missingId;
      }

      // Order matters for the message: with cancel and name both absent, the error names
      // fans_tv_item_cancel.
      id = R.id.fans_tv_item_cancel;
      TextView fansTvItemCancel = rootView.findViewById(id);
      if (fansTvItemCancel == null) {
        break missingId;
      }

      id = R.id.fans_tv_item_name;
      TextView fansTvItemName = rootView.findViewById(id);
      if (fansTvItemName == null) {
        break missingId;
      }

      id = R.id.fans_tv_item_year;
      TextView fansTvItemYear = rootView.findViewById(id);
      if (fansTvItemYear == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new RyFansListBinding((RelativeLayout) rootView, fansIvItemHead, fansTvItemCancel,
          fansTvItemName, fansTvItemYear);
    }
    // getResourceName maps the id to a name of the form package:id/entry, for example ending in
    // id/fans_tv_item_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
