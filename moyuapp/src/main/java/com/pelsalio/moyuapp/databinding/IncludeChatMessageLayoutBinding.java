/*
 * Holds references to the views of include_chat_message_layout: two ImageViews, a
 * SwipeRefreshLayout, two RecyclerViews and a TextView under a FrameLayout root. inflate inflates
 * the layout, attaches it to the parent only when asked, and passes the root to bind. bind finds
 * each view by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class IncludeChatMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBlrMban;

  @NonNull
  public final ImageView ivBlrUser;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView tvChatHint;

  /**
   * Private; bind calls it only after all six lookups returned non-null views, so every public
   * field is non-null.
   */
  private IncludeChatMessageLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBlrMban,
      @NonNull ImageView ivBlrUser, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvChatList, @NonNull RecyclerView rvTopic, @NonNull TextView tvChatHint) {
    this.rootView = rootView;
    this.ivBlrMban = ivBlrMban;
    this.ivBlrUser = ivBlrUser;
    this.refreshLayout = refreshLayout;
    this.rvChatList = rvChatList;
    this.rvTopic = rvTopic;
    this.tvChatHint = tvChatHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets LayoutParams that match it; attaching happens
    // separately through addView, so bind always receives the same root.
    View root = inflater.inflate(R.layout.include_chat_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatMessageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If the first four views exist but rv_topic does not, id still holds R.id.rv_topic when the
    // block is left, and the message names it.
    missingId: {
      id = R.id.iv_blr_mban;
      ImageView ivBlrMban = rootView.findViewById(id);
      if (ivBlrMban == null) {
        break missingId;
      }

      id = R.id.iv_blr_user;
      ImageView ivBlrUser = rootView.findViewById(id);
      if (ivBlrUser == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others, so it is referenced as R.id.refreshLayout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = rootView.findViewById(id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView rvTopic = rootView.findViewById(id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tv_chat_hint;
      TextView tvChatHint = rootView.findViewById(id);
      if (tvChatHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new IncludeChatMessageLayoutBinding((FrameLayout) rootView, ivBlrMban, ivBlrUser,
          refreshLayout, rvChatList, rvTopic, tvChatHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
