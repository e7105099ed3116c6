/*
 * Binds the activity_trans_empty_layout layout, which has no child views referenced by ID, so the
 * binding holds only its ConstraintLayout root.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

/** A view binding for a layout file. */
@SuppressWarnings("unchecked")
public final class ActivityTransEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTransEmptyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trans_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransEmptyLayoutBinding bind(@NonNull View rootView) {
    // No lookup here would touch rootView, so without this check a null would pass through the
    // cast and be stored unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be a ConstraintLayout, or this cast throws a ClassCastException.
    return new ActivityTransEmptyLayoutBinding((ConstraintLayout) rootView);
  }
}
