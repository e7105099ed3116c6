/*
 * Binding for a layout that contains just one RecyclerView. Callers inflate or bind it and get
 * that RecyclerView back from getRoot; no other views are looked up.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ActivityAuthPackNameLayout105Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ActivityAuthPackNameLayout105Binding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPackNameLayout105Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPackNameLayout105Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent from being returned, so bind wraps the RecyclerView. Attaching
    // happens only after inflation, and it throws on a null parent.
    View root = inflater.inflate(R.layout.activity_auth_pack_name_layout105, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPackNameLayout105Binding bind(@NonNull View rootView) {
    // Passing null fails here with the message rootView, not later when getRoot is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This line requires the view's runtime type to be RecyclerView and throws ClassCastException
    // otherwise.
    return new ActivityAuthPackNameLayout105Binding((RecyclerView) rootView);
  }
}
