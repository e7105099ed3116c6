/*
 * Holds typed references to the views of the activity_spectator_list layout: a LinearLayout root
 * and one included sub-layout, which is wrapped in its own ToolSmartRyBinding. Callers either go
 * through inflate, which ends in bind, or call bind on a root they have already inflated.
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

public final class ActivitySpectatorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolSmartRyBinding spectatorInclude;

  private ActivitySpectatorListBinding(@NonNull LinearLayout rootView,
      @NonNull ToolSmartRyBinding spectatorInclude) {
    this.rootView = rootView;
    this.spectatorInclude = spectatorInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpectatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpectatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so parent only supplies layout parameters and
    // the addView below does the attaching. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_spectator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpectatorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so that after a break it still names the view that was not
      // found.
      id = R.id.spectator_include;
      View spectatorInclude = rootView.findViewById(id);
      if (spectatorInclude == null) {
        break missingId;
      }
      ToolSmartRyBinding binding_spectatorInclude = ToolSmartRyBinding.bind(spectatorInclude);

      return new ActivitySpectatorListBinding((LinearLayout) rootView, binding_spectatorInclude);
    }
    // getResourceName gives the full name, such as package:id/spectator_include, so the message
    // names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
