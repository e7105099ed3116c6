/*
 * Binds the activity_review_state layout to typed fields: an ImageView and three TextViews under a
 * RelativeLayout root. inflate and bind both return a binding whose four views are all present,
 * because bind throws before construction if any ID is absent.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityReviewStateBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot returns it with that type rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reviewStateIvIcon;

  @NonNull
  public final TextView reviewStateTvContent;

  @NonNull
  public final TextView reviewStateTvMsg;

  @NonNull
  public final TextView reviewTvAgain;

  private ActivityReviewStateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reviewStateIvIcon, @NonNull TextView reviewStateTvContent,
      @NonNull TextView reviewStateTvMsg, @NonNull TextView reviewTvAgain) {
    this.rootView = rootView;
    this.reviewStateIvIcon = reviewStateIvIcon;
    this.reviewStateTvContent = reviewStateTvContent;
    this.reviewStateTvMsg = reviewStateTvMsg;
    this.reviewTvAgain = reviewTvAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review_state, parent, false);
    if (attachToParent) {
      // Added after inflation rather than by the inflater, so the returned root is the layout's
      // own top view and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and its descendants, so these views may sit at any depth. A
    // view whose ID matches but whose class differs fails with ClassCastException at the
    // assignment, not at the null check.
    missingId: {
      id = R.id.review_state_iv_icon;
      ImageView reviewStateIvIcon = rootView.findViewById(id);
      if (reviewStateIvIcon == null) {
        break missingId;
      }

      id = R.id.review_state_tv_content;
      TextView reviewStateTvContent = rootView.findViewById(id);
      if (reviewStateTvContent == null) {
        break missingId;
      }

      id = R.id.review_state_tv_msg;
      TextView reviewStateTvMsg = rootView.findViewById(id);
      if (reviewStateTvMsg == null) {
        break missingId;
      }

      id = R.id.review_tv_again;
      TextView reviewTvAgain = rootView.findViewById(id);
      if (reviewTvAgain == null) {
        break missingId;
      }

      return new ActivityReviewStateBinding((RelativeLayout) rootView, reviewStateIvIcon,
          reviewStateTvContent, reviewStateTvMsg, reviewTvAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, with the resource name of the first missing view
    // appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
