/*
 * Binds the fragment_home layout, finding two image views, a pager and a sliding tab layout inside
 * a LinearLayout root. Both inflate overloads hand the tree to bind, which looks each view up in a
 * fixed order and returns them together or throws naming the first id it could not find.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.kd.current.custom.tab.SlidingTabLayout;
import com.soldatec.penglive.R;

/**
 * A view binding class for the layout {@code fragment_home.xml}.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIvRank;

  @NonNull
  public final ImageView homeIvSearch;

  /**
   * A plain androidx ViewPager, found by id home_pager; this binding makes no link between it and
   * homeTab, so wiring them up is left to the caller.
   */
  @NonNull
  public final ViewPager homePager;

  @NonNull
  public final SlidingTabLayout homeTab;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIvRank,
      @NonNull ImageView homeIvSearch, @NonNull ViewPager homePager,
      @NonNull SlidingTabLayout homeTab) {
    this.rootView = rootView;
    this.homeIvRank = homeIvRank;
    this.homeIvSearch = homeIvSearch;
    this.homePager = homePager;
    this.homeTab = homeTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the absent view; with
    // several missing, the earliest in this order is reported.
    missingId: {
      id = R.id.home_iv_rank;
      ImageView homeIvRank = rootView.findViewById(id);
      if (homeIvRank == null) {
        break missingId;
      }

      id = R.id.home_iv_search;
      ImageView homeIvSearch = rootView.findViewById(id);
      if (homeIvSearch == null) {
        break missingId;
      }

      id = R.id.home_pager;
      // Reached only when both image views were found; a missing pager alone is reported as
      // home_pager.
      ViewPager homePager = rootView.findViewById(id);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.home_tab;
      SlidingTabLayout homeTab = rootView.findViewById(id);
      if (homeTab == null) {
        break missingId;
      }

      // The cast requires a LinearLayout outer element and throws ClassCastException for any other
      // root.
      return new FragmentHomeBinding((LinearLayout) rootView, homeIvRank, homeIvSearch, homePager,
          homeTab);
    }
    // getResourceName converts the stored id so the message ends in, for example, id/home_tab
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
