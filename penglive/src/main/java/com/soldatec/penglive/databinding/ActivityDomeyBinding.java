/*
 * Gives typed access to the activity_domey layout: inflate builds the tree and passes its root to
 * bind, which requires one TextView by id and keeps it with the ConstraintLayout root; getRoot
 * returns that root.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityDomeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSs;

  private ActivityDomeyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSs) {
    this.rootView = rootView;
    this.tvSs = tvSs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDomeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDomeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_domey, parent, false);
    // Attaching is done after inflation rather than by the inflater, so the returned binding's
    // root is the inflated view itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDomeyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.tv_ss;
      TextView tvSs = rootView.findViewById(id);
      if (tvSs == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind only accepts a tree whose top view is that type;
      // other roots fail here with a ClassCastException.
      return new ActivityDomeyBinding((ConstraintLayout) rootView, tvSs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
