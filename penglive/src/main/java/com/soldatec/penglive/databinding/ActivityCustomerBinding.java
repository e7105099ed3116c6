/*
 * Gives typed access to the views of the activity_customer layout: inflate builds the view tree
 * and hands its root to bind, which finds the WebView by id and stores it with the root in an
 * immutable object whose getRoot returns the top LinearLayout.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webCus;

  private ActivityCustomerBinding(@NonNull LinearLayout rootView, @NonNull WebView webCus) {
    this.rootView = rootView;
    this.webCus = webCus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params; the
    // root is then added by hand only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.web_cus;
      WebView webCus = rootView.findViewById(id);
      if (webCus == null) {
        break missingId;
      }

      return new ActivityCustomerBinding((LinearLayout) rootView, webCus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
