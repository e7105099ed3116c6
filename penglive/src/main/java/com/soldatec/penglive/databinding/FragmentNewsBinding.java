/*
 * Binds the fragment_news layout, a LinearLayout root that holds two LinearLayouts and a
 * RecyclerView. inflate creates the tree and passes it to bind. bind looks up the three views in
 * order and builds the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyNewsClear;

  @NonNull
  public final LinearLayout lyNewsSet;

  /**
   * The binding sets no adapter or layout manager on this list; those are left to the caller.
   */
  @NonNull
  public final RecyclerView rvNews;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyNewsClear,
      @NonNull LinearLayout lyNewsSet, @NonNull RecyclerView rvNews) {
    this.rootView = rootView;
    this.lyNewsClear = lyNewsClear;
    this.lyNewsSet = lyNewsSet;
    this.rvNews = rvNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root instead of parent, which is the
    // view bind expects. attachToParent is honoured by addView instead, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all three null checks one shared failure path after it. The order
    // here decides which id is reported: if both ly_news_clear and rv_news are missing, only
    // ly_news_clear is named.
    missingId: {
      id = R.id.ly_news_clear;
      LinearLayout lyNewsClear = (LinearLayout) rootView.findViewById(id);
      if (lyNewsClear == null) {
        break missingId;
      }

      id = R.id.ly_news_set;
      LinearLayout lyNewsSet = (LinearLayout) rootView.findViewById(id);
      if (lyNewsSet == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = (RecyclerView) rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast requires a LinearLayout root.
      return new FragmentNewsBinding((LinearLayout) rootView, lyNewsClear, lyNewsSet, rvNews);
    }
    // The name comes from the id left by the failed step, so the message points to the exact view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
