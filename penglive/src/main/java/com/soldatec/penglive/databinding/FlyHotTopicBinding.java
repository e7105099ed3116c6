/*
 * Wraps the fly_hot_topic layout so callers get typed references to its indicator, pager, follow
 * container and follow list instead of looking up ids themselves. Both inflate overloads end in
 * bind, which finds every child once and either returns a binding holding them all or throws, so a
 * returned binding never has a missing view.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.MyViewPager;
import com.soldatec.penglive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the layout {@code fly_hot_topic.xml}.
 */
public final class FlyHotTopicBinding implements ViewBinding {
  /**
   * Outermost view of the layout, handed out unchanged by getRoot; each public field is a view
   * found by id inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator hotIndex;

  @NonNull
  public final MyViewPager hotPager;

  @NonNull
  public final LinearLayout trendsLyFollow;

  @NonNull
  public final RecyclerView trendsRvFollow;

  private FlyHotTopicBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator hotIndex,
      @NonNull MyViewPager hotPager, @NonNull LinearLayout trendsLyFollow,
      @NonNull RecyclerView trendsRvFollow) {
    this.rootView = rootView;
    this.hotIndex = hotIndex;
    this.hotPager = hotPager;
    this.trendsLyFollow = trendsLyFollow;
    this.trendsRvFollow = trendsRvFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by hand below, so the parent only supplies layout params
    // here; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fly_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyHotTopicBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the absent view; if
    // several are missing, the first in this order is reported.
    missingId: {
      id = R.id.hot_index;
      MagicIndicator hotIndex = rootView.findViewById(id);
      if (hotIndex == null) {
        break missingId;
      }

      id = R.id.hot_pager;
      MyViewPager hotPager = rootView.findViewById(id);
      if (hotPager == null) {
        break missingId;
      }

      id = R.id.trends_ly_follow;
      LinearLayout trendsLyFollow = rootView.findViewById(id);
      if (trendsLyFollow == null) {
        break missingId;
      }

      id = R.id.trends_rv_follow;
      RecyclerView trendsRvFollow = rootView.findViewById(id);
      if (trendsRvFollow == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a LinearLayout; any other root fails
      // here with a ClassCastException.
      return new FlyHotTopicBinding((LinearLayout) rootView, hotIndex, hotPager, trendsLyFollow,
          trendsRvFollow);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing pager gives
    // a message ending in id/hot_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
