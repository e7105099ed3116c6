/*
 * Binds the activity_fans_list layout, pairing a ViewPager with a SlidingTabLayout under a
 * LinearLayout root. Inflation and binding are split so that a tree built elsewhere can also be
 * wrapped: the inflate overloads create the views and then bind locates both by id and stores them
 * in final public fields.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.custom.tab.SlidingTabLayout;
import com.soldatec.penglive.R;

public final class ActivityFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager fansPager;

  @NonNull
  public final SlidingTabLayout fansTab;

  private ActivityFansListBinding(@NonNull LinearLayout rootView, @NonNull ViewPager fansPager,
      @NonNull SlidingTabLayout fansTab) {
    this.rootView = rootView;
    this.fansPager = fansPager;
    this.fansTab = fansTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, leaving the caller to place
    // getRoot into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The pager is looked up before the tab strip, so when both ids are absent the error reports
    // fans_pager.
    missingId: {
      id = R.id.fans_pager;
      ViewPager fansPager = rootView.findViewById(id);
      if (fansPager == null) {
        break missingId;
      }

      id = R.id.fans_tab;
      SlidingTabLayout fansTab = rootView.findViewById(id);
      if (fansTab == null) {
        break missingId;
      }

      return new ActivityFansListBinding((LinearLayout) rootView, fansPager, fansTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
