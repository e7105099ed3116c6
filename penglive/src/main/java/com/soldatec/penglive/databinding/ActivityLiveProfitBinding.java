/*
 * Holds typed references to the two views of the activity_live_profit layout, a ViewPager and a
 * SlidingTabLayout, under a LinearLayout root. inflate builds the layout and passes its root to
 * bind, which finds both IDs and throws on the first one missing. Otherwise it returns a binding
 * whose getRoot gives back that root.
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

public final class ActivityLiveProfitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager liveProfitPager;

  @NonNull
  public final SlidingTabLayout liveProfitTab;

  private ActivityLiveProfitBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager liveProfitPager, @NonNull SlidingTabLayout liveProfitTab) {
    this.rootView = rootView;
    this.liveProfitPager = liveProfitPager;
    this.liveProfitTab = liveProfitTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root. Attaching with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_live_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveProfitBinding bind(@NonNull View rootView) {
    int id;
    // The pager is looked up before the tab, so if both are missing, the message names
    // live_profit_pager.
    missingId: {
      id = R.id.live_profit_pager;
      ViewPager liveProfitPager = (ViewPager) rootView.findViewById(id);
      if (liveProfitPager == null) {
        break missingId;
      }

      id = R.id.live_profit_tab;
      SlidingTabLayout liveProfitTab = (SlidingTabLayout) rootView.findViewById(id);
      if (liveProfitTab == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityLiveProfitBinding((LinearLayout) rootView, liveProfitPager,
          liveProfitTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
