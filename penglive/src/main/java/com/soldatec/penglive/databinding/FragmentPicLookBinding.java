/*
 * Binds the fragment_pic_look layout and exposes its one PhotoView, from the chrisbanes PhotoView
 * library. inflate builds the tree and passes it to bind. bind casts the root to LinearLayout and
 * throws a NullPointerException naming pic_photo if that view is absent.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.soldatec.penglive.R;

public final class FragmentPicLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView picPhoto;

  private FragmentPicLookBinding(@NonNull LinearLayout rootView, @NonNull PhotoView picPhoto) {
    this.rootView = rootView;
    this.picPhoto = picPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicLookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pic_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicLookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pic_photo;
      // A view with this id that is not a PhotoView throws a ClassCastException here instead of
      // taking the missing-id path.
      PhotoView picPhoto = (PhotoView) rootView.findViewById(id);
      if (picPhoto == null) {
        break missingId;
      }

      return new FragmentPicLookBinding((LinearLayout) rootView, picPhoto);
    }
    // Reached only through the break above, so id still holds pic_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
