/*
 * Wraps the tool_app_null layout, a lone LinearLayout that serves as both the root and the
 * appLyNull field. inflate creates it and defers to bind, which only casts the root.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ToolAppNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appLyNull;

  private ToolAppNullBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appLyNull) {
    this.rootView = rootView;
    this.appLyNull = appLyNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolAppNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolAppNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_app_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolAppNullBinding bind(@NonNull View rootView) {
    // Fails fast with a fixed message. With no child lookups there is no missing-id path like the
    // one in bindings that search by id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout appLyNull = (LinearLayout) rootView;

    return new ToolAppNullBinding((LinearLayout) rootView, appLyNull);
  }
}
