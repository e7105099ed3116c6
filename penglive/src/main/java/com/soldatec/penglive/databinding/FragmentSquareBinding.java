/*
 * Wraps the fragment_square layout, giving typed references to its root LinearLayout and five
 * child views so callers skip repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind, which looks up each required child by id and builds the binding only when all
 * are found. bind can also be called on a view inflated elsewhere. The references are final and
 * set once in the private constructor, so one instance stays tied to one view tree.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.custom.tab.SlidingTabLayout;
import com.soldatec.penglive.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView squareIvScreen;

  @NonNull
  public final LinearLayout squareLyScreen;

  @NonNull
  public final ViewPager squarePager;

  @NonNull
  public final SlidingTabLayout squareTab;

  @NonNull
  public final TextView squareTvAdd;

  private FragmentSquareBinding(@NonNull LinearLayout rootView, @NonNull ImageView squareIvScreen,
      @NonNull LinearLayout squareLyScreen, @NonNull ViewPager squarePager,
      @NonNull SlidingTabLayout squareTab, @NonNull TextView squareTvAdd) {
    this.rootView = rootView;
    this.squareIvScreen = squareIvScreen;
    this.squareLyScreen = squareLyScreen;
    this.squarePager = squarePager;
    this.squareTab = squareTab;
    this.squareTvAdd = squareTvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false a null parent is fine and that step is skipped.
   */
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the inflater use parent only to build
    // layout params for root, while attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.square_iv_screen;
      ImageView squareIvScreen = rootView.findViewById(id);
      if (squareIvScreen == null) {
        break missingId;
      }

      id = R.id.square_ly_screen;
      LinearLayout squareLyScreen = rootView.findViewById(id);
      if (squareLyScreen == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so the first missing view is the one reported: if both the
      // pager and the tab are absent, the message names square_pager.
      id = R.id.square_pager;
      ViewPager squarePager = rootView.findViewById(id);
      if (squarePager == null) {
        break missingId;
      }

      id = R.id.square_tab;
      SlidingTabLayout squareTab = rootView.findViewById(id);
      if (squareTab == null) {
        break missingId;
      }

      id = R.id.square_tv_add;
      TextView squareTvAdd = rootView.findViewById(id);
      if (squareTvAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, and it runs
      // only after all five lookups succeed.
      return new FragmentSquareBinding((LinearLayout) rootView, squareIvScreen, squareLyScreen,
          squarePager, squareTab, squareTvAdd);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/square_tv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
