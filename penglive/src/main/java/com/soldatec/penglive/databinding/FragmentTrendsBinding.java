/*
 * Wraps fragment_trends, whose root is a SmartRefreshLayout holding a tab strip, a banner, a
 * FrameLayout and a pager. inflate creates the tree and passes it to bind. bind looks up the four
 * children by id in a fixed order and builds the binding only if every one is found; otherwise it
 * reports the first missing id. trendsSmart is not looked up but is the root itself, so getRoot
 * and trendsSmart return the same object.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.MyViewPager;
import com.kd.current.custom.tab.SlidingTabLayout;
import com.soldatec.penglive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;

public final class FragmentTrendsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SlidingTabLayout squareTab;

  @NonNull
  public final Banner trendsBanner;

  @NonNull
  public final FrameLayout trendsFlHot;

  @NonNull
  public final MyViewPager trendsPager;

  /**
   * Holds the same reference as rootView.
   */
  @NonNull
  public final SmartRefreshLayout trendsSmart;

  private FragmentTrendsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SlidingTabLayout squareTab, @NonNull Banner trendsBanner,
      @NonNull FrameLayout trendsFlHot, @NonNull MyViewPager trendsPager,
      @NonNull SmartRefreshLayout trendsSmart) {
    this.rootView = rootView;
    this.squareTab = squareTab;
    this.trendsBanner = trendsBanner;
    this.trendsFlHot = trendsFlHot;
    this.trendsPager = trendsPager;
    this.trendsSmart = trendsSmart;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params from parent; attaching
    // is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_trends, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view's id.
    missingId: {
      // The square layout's binding also uses square_tab, but each bind searches only the tree
      // under its own rootView, so the two lookups do not interfere.
      id = R.id.square_tab;
      SlidingTabLayout squareTab = rootView.findViewById(id);
      if (squareTab == null) {
        break missingId;
      }

      id = R.id.trends_banner;
      Banner trendsBanner = rootView.findViewById(id);
      if (trendsBanner == null) {
        break missingId;
      }

      id = R.id.trends_fl_hot;
      FrameLayout trendsFlHot = rootView.findViewById(id);
      if (trendsFlHot == null) {
        break missingId;
      }

      // Checked last among the children: with both the banner and the pager missing, the error
      // names trends_banner.
      id = R.id.trends_pager;
      MyViewPager trendsPager = rootView.findViewById(id);
      if (trendsPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a SmartRefreshLayout fails
      // here with ClassCastException after the four lookups pass.
      SmartRefreshLayout trendsSmart = (SmartRefreshLayout) rootView;

      return new FragmentTrendsBinding((SmartRefreshLayout) rootView, squareTab, trendsBanner,
          trendsFlHot, trendsPager, trendsSmart);
    }
    // The numeric id becomes a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
