/*
 * Binds the comment item layout: a ConstraintLayout root holding a round avatar view and four
 * TextViews. inflate inflates without attaching, adds the root to the parent when asked, and
 * passes it to bind. bind finds each child by ID in field order, and on the first null it throws a
 * NullPointerException carrying that ID's resource name.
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
import com.pelsalio.moyuapp.view.CirImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's CirImageView, so the view under iv_head must be that class or a
   * subclass.
   */
  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Bound under the ID tv_zan.
   */
  @NonNull
  public final TextView tvZan;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull CirImageView ivHead,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to that
    // view's ID.
    missingId: {
      id = R.id.iv_head;
      // Searches the whole subtree below the root, so the first view carrying iv_head is the one
      // used.
      CirImageView ivHead = (CirImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = (TextView) rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // All five children were found, and the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemCommentBinding((ConstraintLayout) rootView, ivHead, tvContent, tvName, tvTime,
          tvZan);
    }
    // For a missing tv_time, for example, the message ends with tv_time's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
