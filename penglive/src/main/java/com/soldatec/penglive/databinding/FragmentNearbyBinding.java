/*
 * Binds the fragment_nearby layout. Its only referenced child is an included layout, found by the
 * id il and wrapped in a ToolSmartRyBinding. The inflate overloads build the tree and delegate to
 * bind. A missing il view ends in a NullPointerException that names that id.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class FragmentNearbyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding, so callers reach the included views through it rather than through this class.
   */
  @NonNull
  public final ToolSmartRyBinding il;

  private FragmentNearbyBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolSmartRyBinding il) {
    this.rootView = rootView;
    this.il = il;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below and not by the inflater, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.il;
      // Looked up as a plain View and not cast, because it is handed whole to
      // ToolSmartRyBinding.bind.
      View toolSmartRy = rootView.findViewById(id);
      if (toolSmartRy == null) {
        break missingId;
      }
      ToolSmartRyBinding binding = ToolSmartRyBinding.bind(toolSmartRy);

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentNearbyBinding((RelativeLayout) rootView, binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
