/*
 * Wraps the item_help_feedback_header layout so callers get its two text views as typed fields.
 * Both inflate overloads inflate the layout detached, add it to the parent only when asked, and
 * pass the root to bind. bind finds each view by id and builds the instance through the private
 * constructor, so every field of a built instance is non-null.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemHelpFeedbackHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvKefu;

  private ItemHelpFeedbackHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFeedback, @NonNull TextView tvKefu) {
    this.rootView = rootView;
    this.tvFeedback = tvFeedback;
    this.tvKefu = tvKefu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpFeedbackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpFeedbackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned view equal to
    // the inflated root, which bind needs; passing true would make inflate return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_help_feedback_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpFeedbackHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_feedback;
      TextView tvFeedback = (TextView) rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = (TextView) rootView.findViewById(id);
      if (tvKefu == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemHelpFeedbackHeaderBinding((ConstraintLayout) rootView, tvFeedback, tvKefu);
    }
    // Reached only through a break, so id still holds the lookup that failed; if tv_feedback is
    // found but tv_kefu is not, the message names tv_kefu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
