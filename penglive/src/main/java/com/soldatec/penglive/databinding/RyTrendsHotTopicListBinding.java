/*
 * Wraps the ry_trends_hot_topic_list layout, giving typed access to its name text and background
 * view under a LinearLayout root. inflate creates the tree and delegates to bind. bind resolves
 * both children by id and fails with a NullPointerException naming the first one it cannot find.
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

public final class RyTrendsHotTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHotName;

  @NonNull
  public final View vHotBg;

  private RyTrendsHotTopicListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHotName,
      @NonNull View vHotBg) {
    this.rootView = rootView;
    this.tvHotName = tvHotName;
    this.vHotBg = vHotBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTrendsHotTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTrendsHotTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params. Adding to the
    // parent happens next only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ry_trends_hot_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTrendsHotTopicListBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.tv_hot_name;
      TextView tvHotName = rootView.findViewById(id);
      if (tvHotName == null) {
        break missingId;
      }

      id = R.id.v_hot_bg;
      View vHotBg = rootView.findViewById(id);
      if (vHotBg == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new RyTrendsHotTopicListBinding((LinearLayout) rootView, tvHotName, vHotBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
