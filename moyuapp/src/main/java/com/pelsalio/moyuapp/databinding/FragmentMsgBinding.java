/*
 * Binds the views of fragment_msg, whose root is a CoordinatorLayout, to typed fields: an app bar,
 * a more-options image, a notification row, a MagicIndicator and a ViewPager. Callers either
 * inflate through the two inflate overloads, which end in bind, or call bind on an existing root.
 * bind finds the five views by id in a fixed order and builds the holder only if none is missing.
 * Otherwise it throws, naming the absent id.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pelsalio.moyuapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivMsgMore;

  @NonNull
  public final LinearLayout llOpenNotify;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMsgBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivMsgMore, @NonNull LinearLayout llOpenNotify,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivMsgMore = ivMsgMore;
    this.llOpenNotify = llOpenNotify;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout rather than plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view as the layout
    // root; inflating with attach true would return the parent and break bind's cast.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with id still naming that view.
    int id;
    missingId: {
      // Lookups are ordered app_bar, iv_msg_more, ll_open_notify, magic_indicator, view_pager. The
      // first null leaves id naming that view.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_msg_more;
      ImageView ivMsgMore = rootView.findViewById(id);
      if (ivMsgMore == null) {
        break missingId;
      }

      id = R.id.ll_open_notify;
      // In this layout ll_open_notify resolves to a LinearLayout; a view of a different class
      // under the same id would fail at this assignment.
      LinearLayout llOpenNotify = rootView.findViewById(id);
      if (llOpenNotify == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All five views were found. A root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new FragmentMsgBinding((CoordinatorLayout) rootView, appBar, ivMsgMore, llOpenNotify,
          magicIndicator, viewPager);
    }
    // Converts the failing id into its package:id/name text so the exception names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
