/*
 * Binds the activity_select_address layout, exposing a single XEditText under a LinearLayout root,
 * through inflate or bind.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.XEditText;
import com.soldatec.penglive.R;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only required view; bind throws if the root holds no view with address_et_search.
   */
  @NonNull
  public final XEditText addressEtSearch;

  private ActivitySelectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText addressEtSearch) {
    this.rootView = rootView;
    this.addressEtSearch = addressEtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which leaves the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      // Done by hand because the inflater is always told not to attach; a null parent here fails
      // at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the block either returns a binding or breaks out with id still set to
    // address_et_search, which the message then names.
    missingId: {
      id = R.id.address_et_search;
      XEditText addressEtSearch = rootView.findViewById(id);
      if (addressEtSearch == null) {
        break missingId;
      }

      return new ActivitySelectAddressBinding((LinearLayout) rootView, addressEtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
