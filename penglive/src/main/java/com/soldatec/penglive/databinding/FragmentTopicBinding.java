/*
 * Wraps the fragment_topic layout, whose root is itself a RecyclerView, so that one view serves as
 * both the root and topicRv. inflate builds the view and passes it to bind, which only checks for
 * null and casts.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class FragmentTopicBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView topicRv;

  private FragmentTopicBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView topicRv) {
    this.rootView = rootView;
    this.topicRv = topicRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topic, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check gives a named exception for a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done; topicRv is the same object as the root.
    RecyclerView topicRv = (RecyclerView) rootView;

    return new FragmentTopicBinding((RecyclerView) rootView, topicRv);
  }
}
