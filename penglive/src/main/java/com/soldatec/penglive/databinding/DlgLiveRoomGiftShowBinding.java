/*
 * Binds the dlg_live_room_gift_show layout: a LinearLayout root with two user-name TextViews, a
 * user-head ImageView, a gift-icon ImageView and a MagicTextView for the amount. inflate produces
 * the view tree and bind fetches the five children in a fixed order. The binding is constructed
 * only after every lookup succeeds; the first absent ID ends the search and is reported in a
 * NullPointerException. Callers then reach each child through a final public field typed to its
 * view class.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;
import com.soldatec.penglive.live.gift.MagicTextView;

public final class DlgLiveRoomGiftShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlgGiftIvUserAnchorName;

  @NonNull
  public final ImageView dlgGiftIvUserHead;

  @NonNull
  public final TextView dlgGiftIvUserName;

  @NonNull
  public final ImageView dlgIvGiftIcon;

  @NonNull
  public final MagicTextView tvGiftAmount;

  private DlgLiveRoomGiftShowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dlgGiftIvUserAnchorName, @NonNull ImageView dlgGiftIvUserHead,
      @NonNull TextView dlgGiftIvUserName, @NonNull ImageView dlgIvGiftIcon,
      @NonNull MagicTextView tvGiftAmount) {
    this.rootView = rootView;
    this.dlgGiftIvUserAnchorName = dlgGiftIvUserAnchorName;
    this.dlgGiftIvUserHead = dlgGiftIvUserHead;
    this.dlgGiftIvUserName = dlgGiftIvUserName;
    this.dlgIvGiftIcon = dlgIvGiftIcon;
    this.tvGiftAmount = tvGiftAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLiveRoomGiftShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLiveRoomGiftShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params for the root. The addView call that
    // attaches the root needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_live_room_gift_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLiveRoomGiftShowBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each search, at a break it names the view that was not
    // found. For example, if only dlg_iv_gift_icon is missing, the first three lookups succeed, id
    // becomes the gift-icon ID, and the exception reports it.
    missingId: {
      id = R.id.dlg_gift_iv_user_anchor_name;
      TextView dlgGiftIvUserAnchorName = rootView.findViewById(id);
      if (dlgGiftIvUserAnchorName == null) {
        break missingId;
      }

      id = R.id.dlg_gift_iv_user_head;
      ImageView dlgGiftIvUserHead = rootView.findViewById(id);
      if (dlgGiftIvUserHead == null) {
        break missingId;
      }

      id = R.id.dlg_gift_iv_user_name;
      TextView dlgGiftIvUserName = rootView.findViewById(id);
      if (dlgGiftIvUserName == null) {
        break missingId;
      }

      id = R.id.dlg_iv_gift_icon;
      ImageView dlgIvGiftIcon = rootView.findViewById(id);
      if (dlgIvGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      // MagicTextView is inferred from the variable type, so a view with this ID of a different
      // class causes a ClassCastException rather than the missing-view exception.
      MagicTextView tvGiftAmount = rootView.findViewById(id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which keeps the constructor's @NonNull fields
      // valid.
      return new DlgLiveRoomGiftShowBinding((LinearLayout) rootView, dlgGiftIvUserAnchorName,
          dlgGiftIvUserHead, dlgGiftIvUserName, dlgIvGiftIcon, tvGiftAmount);
    }
    // The resource name is looked up only on failure, so successful binds never pay for this
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
