/*
 * Holds references to the five child views of the notification header row, a ConstraintLayout with
 * an icon and four text views. Both inflate overloads end in bind, and bind can also wrap a view
 * inflated elsewhere. bind resolves the children by id in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. A returned holder therefore always has every
 * field set.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemMsgHeadNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvtitle;

  private ItemMsgHeadNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvMessageCount, @NonNull TextView tvNote, @NonNull TextView tvTime,
      @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvMessageCount = tvMessageCount;
    this.tvNote = tvNote;
    this.tvTime = tvTime;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgHeadNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; no container is involved in inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgHeadNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the header view itself; attaching, if asked for, is
    // done below.
    View root = inflater.inflate(R.layout.item_msg_head_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgHeadNotifyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the id that failed, which the error path then
    // names.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This lookup uses the id tvtitle exactly as spelled, unlike the underscored ids above it.
      id = R.id.tvtitle;
      TextView tvtitle = rootView.findViewById(id);
      if (tvtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemMsgHeadNotifyBinding((ConstraintLayout) rootView, ivHead, tvMessageCount,
          tvNote, tvTime, tvtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
