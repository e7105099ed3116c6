/*
 * Holds typed references to the views of the tool_smart_ry layout, whose root is a
 * SmartRefreshLayout holding a RecyclerView and a LinearLayout. inflate builds the layout and
 * passes its root to bind. bind looks up both child ids and throws a NullPointerException naming
 * the first one missing.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ToolSmartRyBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout appLyNull;

  @NonNull
  public final RecyclerView toolRecycler;

  /**
   * Same object as the root: bind assigns the root view here instead of looking it up by id.
   */
  @NonNull
  public final SmartRefreshLayout toolSmart;

  private ToolSmartRyBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout appLyNull, @NonNull RecyclerView toolRecycler,
      @NonNull SmartRefreshLayout toolSmart) {
    this.rootView = rootView;
    this.appLyNull = appLyNull;
    this.toolRecycler = toolRecycler;
    this.toolSmart = toolSmart;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolSmartRyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation and is added to only on request; it
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ToolSmartRyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_smart_ry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolSmartRyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the missing view's id, which skips
    // construction.
    missingId: {
      id = R.id.app_ly_null;
      LinearLayout appLyNull = rootView.findViewById(id);
      if (appLyNull == null) {
        break missingId;
      }

      id = R.id.tool_recycler;
      RecyclerView toolRecycler = rootView.findViewById(id);
      if (toolRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SmartRefreshLayout.
      SmartRefreshLayout toolSmart = (SmartRefreshLayout) rootView;

      return new ToolSmartRyBinding((SmartRefreshLayout) rootView, appLyNull, toolRecycler,
          toolSmart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
