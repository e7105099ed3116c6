/*
 * Wraps the activity_delete_user layout: bind finds a TextView and a WebView by id inside the
 * LinearLayout root and keeps them, with the root, in final fields, while the inflate overloads
 * build that tree first and then call bind on it.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityDeleteUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteTvUser;

  @NonNull
  public final WebView deleteWeb;

  private ActivityDeleteUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteTvUser, @NonNull WebView deleteWeb) {
    this.rootView = rootView;
    this.deleteTvUser = deleteTvUser;
    this.deleteWeb = deleteWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also serves a tree inflated elsewhere, such as one already set as activity content;
   * findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static ActivityDeleteUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.delete_tv_user;
      TextView deleteTvUser = rootView.findViewById(id);
      if (deleteTvUser == null) {
        break missingId;
      }

      id = R.id.delete_web;
      WebView deleteWeb = rootView.findViewById(id);
      if (deleteWeb == null) {
        break missingId;
      }

      return new ActivityDeleteUserBinding((LinearLayout) rootView, deleteTvUser, deleteWeb);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a name such as one ending in id/delete_web rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
