/*
 * Binds the chat tags item, whose layout is a single TextView. getRoot and tvTags return the same
 * view, so bind only checks for null and casts the root.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemChatTagsViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTags;

  private ItemChatTagsViewBinding(@NonNull TextView rootView, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTagsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_tags_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTagsViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Fails early with the parameter name rather than on the cast.
      throw new NullPointerException("rootView");
    }

    // tvTags is the root view itself, so any non-TextView root throws ClassCastException here.
    TextView tvTags = (TextView) rootView;

    return new ItemChatTagsViewBinding((TextView) rootView, tvTags);
  }
}
