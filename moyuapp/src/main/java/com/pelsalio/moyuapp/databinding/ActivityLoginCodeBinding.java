/*
 * Binds the root and the six child views of the verification-code layout. Whether the caller
 * inflates the layout or passes an existing tree, bind looks up each view in turn, then hands all
 * of them to the private constructor. It throws at the first view it cannot find, so every
 * returned binding holds only non-null references.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtInputNum;

  @NonNull
  public final LinearLayout llcode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ActivityLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtInputNum, @NonNull LinearLayout llcode, @NonNull TextView tvHint,
      @NonNull TextView tvPhone, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtInputNum = edtInputNum;
    this.llcode = llcode;
    this.tvHint = tvHint;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller gets a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root and not the parent.
    // Attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out with id set to the view that was not found. Only falling
    // through to the return builds a binding.
    missingId: {
      id = R.id.edt_input_num;
      EditText edtInputNum = rootView.findViewById(id);
      if (edtInputNum == null) {
        break missingId;
      }

      id = R.id.llcode;
      LinearLayout llcode = rootView.findViewById(id);
      if (llcode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLoginCodeBinding((ConstraintLayout) rootView, edtInputNum, llcode, tvHint,
          tvPhone, tvTime, tvTitle);
    }
    // getResourceName turns the last ID tried into its resource name. For example, a layout
    // lacking tv_time fails at the fifth lookup, and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
