/*
 * Binds the activity_set layout, exposing a TextView and a RecyclerView under a LinearLayout root,
 * through inflate or bind.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * Handed back by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setOutLogin;

  @NonNull
  public final RecyclerView setRv;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull TextView setOutLogin,
      @NonNull RecyclerView setRv) {
    this.rootView = rootView;
    this.setOutLogin = setOutLogin;
    this.setRv = setRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent, while bind still gets the root itself.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // set_out_login is searched first; if it is absent, the method throws naming it and set_rv is
    // not looked up.
    missingId: {
      id = R.id.set_out_login;
      TextView setOutLogin = rootView.findViewById(id);
      if (setOutLogin == null) {
        break missingId;
      }

      id = R.id.set_rv;
      RecyclerView setRv = rootView.findViewById(id);
      if (setRv == null) {
        break missingId;
      }

      // Both views were found, so the constructor gets non-null arguments; the cast fails for a
      // root that is not a LinearLayout.
      return new ActivitySetBinding((LinearLayout) rootView, setOutLogin, setRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
