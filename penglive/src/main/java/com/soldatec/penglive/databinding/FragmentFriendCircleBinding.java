/*
 * Binds fragment_friend_circle, whose whole layout is a single RecyclerView, so bind does no id
 * lookups and rootView and friendRv refer to the same object.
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

/**
 * A view binding class for the layout {@code fragment_friend_circle.xml}.
 */
public final class FragmentFriendCircleBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView friendRv;

  private FragmentFriendCircleBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView friendRv) {
    this.rootView = rootView;
    this.friendRv = friendRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friend_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendCircleBinding bind(@NonNull View rootView) {
    // No findViewById call runs here to fail on a null root, so this check is what throws; the
    // NonNull annotation alone stops nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException for any root that is not a RecyclerView; the same view
    // then fills both fields.
    RecyclerView friendRv = (RecyclerView) rootView;

    return new FragmentFriendCircleBinding((RecyclerView) rootView, friendRv);
  }
}
