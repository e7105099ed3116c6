/*
 * Binds the fragment_home_live layout, whose root is a SmartRefreshLayout containing a banner, a
 * LinearLayout and a list. bind finds the three children by id in order and throws naming the
 * first missing one. The root itself doubles as homeLiveSmart, so that field needs no lookup and
 * cannot be the one reported missing.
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

import com.soldatec.penglive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;

/**
 * A view binding class for the layout {@code fragment_home_live.xml}.
 */
public final class FragmentHomeLiveBinding implements ViewBinding {
  /**
   * The same object as homeLiveSmart; getRoot and that field give identical references.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner homeLiveBanner;

  /**
   * Found by id home_live_ly_null; its visibility is left as the layout sets it, and any toggling
   * is up to the caller.
   */
  @NonNull
  public final LinearLayout homeLiveLyNull;

  @NonNull
  public final RecyclerView homeLiveRecycler;

  @NonNull
  public final SmartRefreshLayout homeLiveSmart;

  private FragmentHomeLiveBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner homeLiveBanner, @NonNull LinearLayout homeLiveLyNull,
      @NonNull RecyclerView homeLiveRecycler, @NonNull SmartRefreshLayout homeLiveSmart) {
    this.rootView = rootView;
    this.homeLiveBanner = homeLiveBanner;
    this.homeLiveLyNull = homeLiveLyNull;
    this.homeLiveRecycler = homeLiveRecycler;
    this.homeLiveSmart = homeLiveSmart;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only gives layout params; the view is added below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLiveBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The banner is looked up first, so if every child is missing the message names
      // home_live_banner.
      id = R.id.home_live_banner;
      Banner homeLiveBanner = rootView.findViewById(id);
      if (homeLiveBanner == null) {
        break missingId;
      }

      id = R.id.home_live_ly_null;
      LinearLayout homeLiveLyNull = rootView.findViewById(id);
      if (homeLiveLyNull == null) {
        break missingId;
      }

      id = R.id.home_live_recycler;
      RecyclerView homeLiveRecycler = rootView.findViewById(id);
      if (homeLiveRecycler == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so no id is searched; a root of any other type
      // throws ClassCastException here.
      SmartRefreshLayout homeLiveSmart = (SmartRefreshLayout) rootView;

      // The root is cast again so both the private root and homeLiveSmart hold the same view.
      return new FragmentHomeLiveBinding((SmartRefreshLayout) rootView, homeLiveBanner,
          homeLiveLyNull, homeLiveRecycler, homeLiveSmart);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
