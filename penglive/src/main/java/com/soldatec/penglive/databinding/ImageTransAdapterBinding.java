/*
 * Wraps the image_trans_adapter layout: a RelativeLayout root with a RoundPageIndicator, a
 * RelativeLayout named topPanel and an ImageView. inflate creates the tree and passes it to bind,
 * which finds the three children by id in order and either builds the binding or throws naming the
 * first id not found. Each reference is final and points into the one tree given to bind.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;
import com.soldatec.penglive.square.dapter.RoundPageIndicator;

public final class ImageTransAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the RoundPageIndicator type, so a view with this id of another type fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final RoundPageIndicator pageIndicator;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final ImageView topPanelCancel;

  private ImageTransAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundPageIndicator pageIndicator, @NonNull RelativeLayout topPanel,
      @NonNull ImageView topPanelCancel) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.topPanel = topPanel;
    this.topPanelCancel = topPanelCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTransAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTransAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_trans_adapter, parent, false);
    // A null parent with a true flag throws here, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTransAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips construction and keeps id on the view that was missing.
    missingId: {
      // Lookup order decides the report: with page_indicator and top_panel both missing, the
      // message names page_indicator.
      id = R.id.page_indicator;
      RoundPageIndicator pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.top_panel;
      RelativeLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.top_panel_cancel;
      ImageView topPanelCancel = rootView.findViewById(id);
      if (topPanelCancel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ImageTransAdapterBinding((RelativeLayout) rootView, pageIndicator, topPanel,
          topPanelCancel);
    }
    // getResourceName maps the id to a name of the form package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
