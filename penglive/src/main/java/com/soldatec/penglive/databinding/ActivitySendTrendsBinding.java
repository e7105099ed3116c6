/*
 * Binds the activity_send_trends layout to twelve typed views under a RelativeLayout root: an
 * XEditText, two RecyclerViews, two LinearLayouts, a RelativeLayout, two ImageViews and four
 * TextViews. Callers get an instance through inflate, which builds the tree and delegates to bind,
 * or call bind on an existing tree. bind searches the IDs in a fixed order and breaks out at the
 * first one not found, so a returned instance has every field set.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.XEditText;
import com.soldatec.penglive.R;

public final class ActivitySendTrendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XEditText etSendContent;

  @NonNull
  public final ImageView ivSendAddress;

  @NonNull
  public final LinearLayout lySendAddress;

  @NonNull
  public final LinearLayout lySendTitle;

  @NonNull
  public final RecyclerView rvSendHot;

  @NonNull
  public final RecyclerView rvSendImg;

  @NonNull
  public final RelativeLayout rySendBar;

  @NonNull
  public final TextView tvSendAddress;

  /**
   * Holds an ImageView, and bind looks it up with that type, so changing the layout element's
   * class means changing this field too.
   */
  @NonNull
  public final ImageView tvSendAddressClose;

  @NonNull
  public final TextView tvSendLeft;

  @NonNull
  public final TextView tvSendSure;

  @NonNull
  public final TextView tvSendTitle;

  private ActivitySendTrendsBinding(@NonNull RelativeLayout rootView,
      @NonNull XEditText etSendContent, @NonNull ImageView ivSendAddress,
      @NonNull LinearLayout lySendAddress, @NonNull LinearLayout lySendTitle,
      @NonNull RecyclerView rvSendHot, @NonNull RecyclerView rvSendImg,
      @NonNull RelativeLayout rySendBar, @NonNull TextView tvSendAddress,
      @NonNull ImageView tvSendAddressClose, @NonNull TextView tvSendLeft,
      @NonNull TextView tvSendSure, @NonNull TextView tvSendTitle) {
    // Each field is final and assigned once here, so the binding keeps the same view objects for
    // its whole life.
    this.rootView = rootView;
    this.etSendContent = etSendContent;
    this.ivSendAddress = ivSendAddress;
    this.lySendAddress = lySendAddress;
    this.lySendTitle = lySendTitle;
    this.rvSendHot = rvSendHot;
    this.rvSendImg = rvSendImg;
    this.rySendBar = rySendBar;
    this.tvSendAddress = tvSendAddress;
    this.tvSendAddressClose = tvSendAddressClose;
    this.tvSendLeft = tvSendLeft;
    this.tvSendSure = tvSendSure;
    this.tvSendTitle = tvSendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent,
    // which is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_send_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendTrendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in field order. For example, if rv_send_img is absent, the first five
    // succeed, id is left at rv_send_img, the last six are never searched, and the message names
    // rv_send_img.
    missingId: {
      id = R.id.et_send_content;
      XEditText etSendContent = rootView.findViewById(id);
      if (etSendContent == null) {
        break missingId;
      }

      id = R.id.iv_send_address;
      ImageView ivSendAddress = rootView.findViewById(id);
      if (ivSendAddress == null) {
        break missingId;
      }

      id = R.id.ly_send_address;
      LinearLayout lySendAddress = rootView.findViewById(id);
      if (lySendAddress == null) {
        break missingId;
      }

      id = R.id.ly_send_title;
      LinearLayout lySendTitle = rootView.findViewById(id);
      if (lySendTitle == null) {
        break missingId;
      }

      id = R.id.rv_send_hot;
      RecyclerView rvSendHot = rootView.findViewById(id);
      if (rvSendHot == null) {
        break missingId;
      }

      id = R.id.rv_send_img;
      RecyclerView rvSendImg = rootView.findViewById(id);
      if (rvSendImg == null) {
        break missingId;
      }

      id = R.id.ry_send_bar;
      RelativeLayout rySendBar = rootView.findViewById(id);
      if (rySendBar == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = rootView.findViewById(id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_address_close;
      // Assigned to ImageView, so a layout element of another class here fails with
      // ClassCastException rather than reaching the null check.
      ImageView tvSendAddressClose = rootView.findViewById(id);
      if (tvSendAddressClose == null) {
        break missingId;
      }

      id = R.id.tv_send_left;
      TextView tvSendLeft = rootView.findViewById(id);
      if (tvSendLeft == null) {
        break missingId;
      }

      id = R.id.tv_send_sure;
      TextView tvSendSure = rootView.findViewById(id);
      if (tvSendSure == null) {
        break missingId;
      }

      id = R.id.tv_send_title;
      TextView tvSendTitle = rootView.findViewById(id);
      if (tvSendTitle == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the root cast assumes a RelativeLayout top
      // element.
      return new ActivitySendTrendsBinding((RelativeLayout) rootView, etSendContent, ivSendAddress,
          lySendAddress, lySendTitle, rvSendHot, rvSendImg, rySendBar, tvSendAddress,
          tvSendAddressClose, tvSendLeft, tvSendSure, tvSendTitle);
    }
    // The message pairs the fixed prefix with the resource name of the ID that failed, for example
    // one ending in id/rv_send_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
