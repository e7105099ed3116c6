/*
 * Binds the fragment_gift_list layout, a FrameLayout holding one RecyclerView found by id. Both
 * inflate overloads end in bind, which returns a binding only when that list is present and
 * otherwise throws naming its id.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

/**
 * A view binding class for the layout {@code fragment_gift_list.xml}.
 */
public final class FragmentGiftListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView giftListRv;

  private FragmentGiftListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView giftListRv) {
    this.rootView = rootView;
    this.giftListRv = giftListRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only provides layout params; the view is added below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // With a single lookup, a break here always means gift_list_rv was absent.
    missingId: {
      id = R.id.gift_list_rv;
      RecyclerView giftListRv = rootView.findViewById(id);
      if (giftListRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentGiftListBinding((FrameLayout) rootView, giftListRv);
    }
    // The message carries the resource name, so it ends in id/gift_list_rv rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
