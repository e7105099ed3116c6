/*
 * Binds the five views of the activity_edit_text_shactivity layout, under a LinearLayout root, to
 * final fields. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * each id in turn and either builds the instance or throws a NullPointerException naming the first
 * missing id.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public final class ActivityEditTextShactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInputTextSh;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTextEdit;

  @NonNull
  public final SuperTextView stvSaveText;

  @NonNull
  public final TextView tvNumTips;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ActivityEditTextShactivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtInputTextSh, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvTextEdit, @NonNull SuperTextView stvSaveText,
      @NonNull TextView tvNumTips) {
    this.rootView = rootView;
    this.edtInputTextSh = edtInputTextSh;
    this.ivBack = ivBack;
    this.rvTextEdit = rvTextEdit;
    this.stvSaveText = stvSaveText;
    this.tvNumTips = tvNumTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTextShactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTextShactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the returned view is the layout root; with true the
    // inflater would return parent and bind would look up and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_text_shactivity, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTextShactivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // First lookup, so if edt_input_text_sh is absent the error names it even when later ids are
      // missing too.
      id = R.id.edt_input_text_sh;
      EditText edtInputTextSh = rootView.findViewById(id);
      if (edtInputTextSh == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_text_edit;
      RecyclerView rvTextEdit = rootView.findViewById(id);
      if (rvTextEdit == null) {
        break missingId;
      }

      id = R.id.stv_save_text;
      SuperTextView stvSaveText = rootView.findViewById(id);
      if (stvSaveText == null) {
        break missingId;
      }

      id = R.id.tv_num_tips;
      TextView tvNumTips = rootView.findViewById(id);
      if (tvNumTips == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityEditTextShactivityBinding((LinearLayout) rootView, edtInputTextSh, ivBack,
          rvTextEdit, stvSaveText, tvNumTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
