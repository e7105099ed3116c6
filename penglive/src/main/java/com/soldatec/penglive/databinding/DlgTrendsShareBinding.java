/*
 * Binds the dlg_trends_share layout, whose root is a LinearLayout, to a single ImageView field.
 * inflate creates the views and bind looks up trendsImgWx, throwing if it is absent.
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

import com.soldatec.penglive.R;

/**
 * Views of the dlg_trends_share layout; every field is non-null once bind returns.
 */
public final class DlgTrendsShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView trendsImgWx;

  private DlgTrendsShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView trendsImgWx) {
    this.rootView = rootView;
    this.trendsImgWx = trendsImgWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTrendsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not resolved against any parent,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTrendsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_trends_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTrendsShareBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labelled block breaks out only when trends_img_wx is absent, and
    // the exception message carries that id's resource name.
    missingId: {
      id = R.id.trends_img_wx;
      ImageView trendsImgWx = rootView.findViewById(id);
      if (trendsImgWx == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DlgTrendsShareBinding((LinearLayout) rootView, trendsImgWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
