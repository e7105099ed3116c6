/*
 * Wraps the tool_load layout, a RelativeLayout root holding the progress_txt TextView, so callers
 * can reach both through one object. Either inflate overload reaches bind, which throws unless
 * progress_txt is found under the root.
 */
package com.soldatec.livework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.livework.R;

public final class ToolLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView progressTxt;

  private ToolLoadBinding(@NonNull RelativeLayout rootView, @NonNull TextView progressTxt) {
    this.rootView = rootView;
    this.progressTxt = progressTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is off here, so the root is added to parent only through the addView below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolLoadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progress_txt;
      TextView progressTxt = rootView.findViewById(id);
      if (progressTxt == null) {
        break missingId;
      }

      // The passed view must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ToolLoadBinding((RelativeLayout) rootView, progressTxt);
    }
    // Reached only when progress_txt was missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
