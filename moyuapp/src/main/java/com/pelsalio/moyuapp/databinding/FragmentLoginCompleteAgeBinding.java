/*
 * Holds typed references to the views of the fragment_login_complete_age layout, so callers reach
 * the date picker, the code row and its input field, the complete button and the title without
 * their own lookups. Both inflate overloads lead into bind. bind looks up each required view under
 * the given root and builds the holder only when all five are found. Otherwise it throws an
 * exception that names the first id it could not find. The root must be a ConstraintLayout, or the
 * cast in bind fails.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.DatePickerView;

public final class FragmentLoginCompleteAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePickerView dateview;

  @NonNull
  public final RelativeLayout rlcode;

  @NonNull
  public final EditText tvCode;

  @NonNull
  public final SuperTextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  private FragmentLoginCompleteAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerView dateview, @NonNull RelativeLayout rlcode, @NonNull EditText tvCode,
      @NonNull SuperTextView tvComplete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dateview = dateview;
    this.rlcode = rlcode;
    this.tvCode = tvCode;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCompleteAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCompleteAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that inflate returns the layout's own root rather
    // than the parent, while the parent still supplies layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_login_complete_age, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but asking to attach with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCompleteAgeBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with id still naming that view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both dateview and rlcode were
      // absent, only dateview is reported, because id still holds its value when the block is
      // left.
      id = R.id.dateview;
      DatePickerView dateview = rootView.findViewById(id);
      if (dateview == null) {
        break missingId;
      }

      id = R.id.rlcode;
      RelativeLayout rlcode = rootView.findViewById(id);
      if (rlcode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      EditText tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      SuperTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type raises ClassCastException instead of the
      // missing-view error.
      return new FragmentLoginCompleteAgeBinding((ConstraintLayout) rootView, dateview, rlcode,
          tvCode, tvComplete, tvTitle);
    }
    // getResourceName turns the integer id into its readable package:id/name form, for example
    // ending in id/tv_title, so the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
