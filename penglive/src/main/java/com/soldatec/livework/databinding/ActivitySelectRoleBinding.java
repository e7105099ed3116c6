/*
 * Collects the two TextViews of the activity_select_role layout, tv_select_anchor and
 * tv_select_spectator, under its LinearLayout root. Either inflate overload leads to bind, which
 * finds both views before the private constructor runs, so a built instance holds no null view.
 */
package com.soldatec.livework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.livework.R;

public final class ActivitySelectRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectAnchor;

  @NonNull
  public final TextView tvSelectSpectator;

  private ActivitySelectRoleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectAnchor, @NonNull TextView tvSelectSpectator) {
    this.rootView = rootView;
    this.tvSelectAnchor = tvSelectAnchor;
    this.tvSelectSpectator = tvSelectSpectator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the root take that parent's layout parameters; it is
    // added to parent only by the addView below, and only when asked.
    View root = inflater.inflate(R.layout.activity_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order: if tv_select_anchor is missing, the spectator lookup is skipped and id
    // still names tv_select_anchor for the exception.
    missingId: {
      id = R.id.tv_select_anchor;
      TextView tvSelectAnchor = rootView.findViewById(id);
      if (tvSelectAnchor == null) {
        break missingId;
      }

      id = R.id.tv_select_spectator;
      TextView tvSelectSpectator = rootView.findViewById(id);
      if (tvSelectSpectator == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even after both
      // views were found.
      return new ActivitySelectRoleBinding((LinearLayout) rootView, tvSelectAnchor,
          tvSelectSpectator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
