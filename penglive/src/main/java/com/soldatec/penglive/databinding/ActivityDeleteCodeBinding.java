/*
 * Binds the activity_delete_code layout to typed fields, three TextViews and one XEditText under a
 * LinearLayout root. Both inflate overloads end in bind, which finds each field by id before the
 * object is built, so none of them is ever null.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.XEditText;
import com.soldatec.penglive.R;

public final class ActivityDeleteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteTvCode;

  @NonNull
  public final TextView deleteTvPhone;

  @NonNull
  public final TextView deleteTvUser;

  @NonNull
  public final XEditText deleteXtCode;

  private ActivityDeleteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteTvCode, @NonNull TextView deleteTvPhone,
      @NonNull TextView deleteTvUser, @NonNull XEditText deleteXtCode) {
    this.rootView = rootView;
    this.deleteTvCode = deleteTvCode;
    this.deleteTvPhone = deleteTvPhone;
    this.deleteTvUser = deleteTvUser;
    this.deleteXtCode = deleteXtCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout params from, so the layout_
    // attributes on the root element of the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The lookups run in a fixed order and stop at the first miss: if delete_tv_phone is absent,
    // id still holds R.id.delete_tv_phone when the block is left, so the message names that id and
    // delete_tv_user and delete_xt_code are never searched.
    missingId: {
      id = R.id.delete_tv_code;
      TextView deleteTvCode = rootView.findViewById(id);
      if (deleteTvCode == null) {
        break missingId;
      }

      id = R.id.delete_tv_phone;
      TextView deleteTvPhone = rootView.findViewById(id);
      if (deleteTvPhone == null) {
        break missingId;
      }

      id = R.id.delete_tv_user;
      TextView deleteTvUser = rootView.findViewById(id);
      if (deleteTvUser == null) {
        break missingId;
      }

      id = R.id.delete_xt_code;
      XEditText deleteXtCode = rootView.findViewById(id);
      if (deleteXtCode == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityDeleteCodeBinding((LinearLayout) rootView, deleteTvCode, deleteTvPhone,
          deleteTvUser, deleteXtCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
