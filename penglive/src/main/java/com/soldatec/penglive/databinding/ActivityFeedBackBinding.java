/*
 * Holds the views of the activity_feed_back layout: an EditText, a RecyclerView, a submit TextView
 * and an XEditText, all under a LinearLayout root. The inflate overloads create the tree and
 * delegate to bind, which fetches the four views by id in a fixed order and builds the object only
 * when all are present.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.XEditText;
import com.soldatec.penglive.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedEtContent;

  @NonNull
  public final RecyclerView feedRvImg;

  @NonNull
  public final TextView feedTvSubmit;

  @NonNull
  public final XEditText feedXtPhone;

  /**
   * Private so that instances come only from bind, which has checked every argument for null.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText feedEtContent,
      @NonNull RecyclerView feedRvImg, @NonNull TextView feedTvSubmit,
      @NonNull XEditText feedXtPhone) {
    this.rootView = rootView;
    this.feedEtContent = feedEtContent;
    this.feedRvImg = feedRvImg;
    this.feedTvSubmit = feedTvSubmit;
    this.feedXtPhone = feedXtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given with attach set to false supplies layout params only; when attachToParent is
    // true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each step overwrites id before its lookup, so on a break id names exactly the view that
    // failed: with feed_rv_img absent the block is left after the second lookup and the message
    // reports feed_rv_img.
    missingId: {
      id = R.id.feed_et_content;
      EditText feedEtContent = rootView.findViewById(id);
      if (feedEtContent == null) {
        break missingId;
      }

      id = R.id.feed_rv_img;
      RecyclerView feedRvImg = rootView.findViewById(id);
      if (feedRvImg == null) {
        break missingId;
      }

      id = R.id.feed_tv_submit;
      TextView feedTvSubmit = rootView.findViewById(id);
      if (feedTvSubmit == null) {
        break missingId;
      }

      id = R.id.feed_xt_phone;
      XEditText feedXtPhone = rootView.findViewById(id);
      if (feedXtPhone == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((LinearLayout) rootView, feedEtContent, feedRvImg,
          feedTvSubmit, feedXtPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
