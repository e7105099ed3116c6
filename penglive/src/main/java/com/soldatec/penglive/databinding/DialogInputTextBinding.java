/*
 * Binds the dialog_input_text layout: an EditText for the message, a LinearLayout holding the
 * input area, and the RelativeLayout root, which is also exposed as rlOutsideView. inflate
 * inflates the layout and hands it to bind. bind checks two ids and throws if either is missing.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class DialogInputTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final LinearLayout llInputView;

  /**
   * This field holds the same object as rootView, so getRoot() and rlOutsideView refer to one
   * view. A listener set through either one applies to that view.
   */
  @NonNull
  public final RelativeLayout rlOutsideView;

  private DialogInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputMessage, @NonNull LinearLayout llInputView,
      @NonNull RelativeLayout rlOutsideView) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.llInputView = llInputView;
    this.rlOutsideView = rlOutsideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and the addView below attaches it only when attachToParent is
    // true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextBinding bind(@NonNull View rootView) {
    int id;
    // Only et_input_message and ll_input_view are looked up, so only these two ids can appear in
    // the exception message.
    missingId: {
      id = R.id.et_input_message;
      EditText etInputMessage = rootView.findViewById(id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.ll_input_view;
      LinearLayout llInputView = rootView.findViewById(id);
      if (llInputView == null) {
        break missingId;
      }

      // The root layout itself serves as the outside view
      RelativeLayout rlOutsideView = (RelativeLayout) rootView;

      // rootView is cast to RelativeLayout twice, and both casts succeed or fail together. If the
      // root is another layout class, they throw ClassCastException.
      return new DialogInputTextBinding((RelativeLayout) rootView, etInputMessage, llInputView,
          rlOutsideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
