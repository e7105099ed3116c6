/*
 * Binds the top card of the chat screen, whose root is a ConstraintLayout holding an avatar, two
 * LinearLayouts, a RecyclerView and four TextViews. inflate inflates without attaching, attaches
 * by hand if asked, then calls bind. bind fetches each child in a fixed order and stops at the
 * first missing one, throwing with that ID's resource name. The root is exposed twice: getRoot
 * returns it, and llCard holds the same ConstraintLayout.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemChatTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardHead;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final LinearLayout llCardAttention;

  @NonNull
  public final LinearLayout llCardWx;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager must be set
   * elsewhere before it shows items.
   */
  @NonNull
  public final RecyclerView rvCardSign;

  @NonNull
  public final TextView tvCardAge;

  @NonNull
  public final TextView tvCardAttention;

  @NonNull
  public final TextView tvCardCity;

  @NonNull
  public final TextView tvCardName;

  private ItemChatTopViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCardHead,
      @NonNull ConstraintLayout llCard, @NonNull LinearLayout llCardAttention,
      @NonNull LinearLayout llCardWx, @NonNull RecyclerView rvCardSign,
      @NonNull TextView tvCardAge, @NonNull TextView tvCardAttention, @NonNull TextView tvCardCity,
      @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.ivCardHead = ivCardHead;
    this.llCard = llCard;
    this.llCardAttention = llCardAttention;
    this.llCardWx = llCardWx;
    this.rvCardSign = rvCardSign;
    this.tvCardAge = tvCardAge;
    this.tvCardAttention = tvCardAttention;
    this.tvCardCity = tvCardCity;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_top_view, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one, so the exception names the
    // first missing view. For example, if both ll_card_wx and tv_card_age are absent, only
    // ll_card_wx is reported.
    missingId: {
      id = R.id.iv_card_head;
      ImageView ivCardHead = (ImageView) rootView.findViewById(id);
      if (ivCardHead == null) {
        break missingId;
      }

      // llCard is the root itself, so it has no ID lookup and no missing-view check.
      ConstraintLayout llCard = (ConstraintLayout) rootView;

      id = R.id.ll_card_attention;
      LinearLayout llCardAttention = (LinearLayout) rootView.findViewById(id);
      if (llCardAttention == null) {
        break missingId;
      }

      id = R.id.ll_card_wx;
      LinearLayout llCardWx = (LinearLayout) rootView.findViewById(id);
      if (llCardWx == null) {
        break missingId;
      }

      id = R.id.rv_card_sign;
      // The cast requires the view under rv_card_sign to be a RecyclerView or a subclass of it.
      RecyclerView rvCardSign = (RecyclerView) rootView.findViewById(id);
      if (rvCardSign == null) {
        break missingId;
      }

      id = R.id.tv_card_age;
      TextView tvCardAge = (TextView) rootView.findViewById(id);
      if (tvCardAge == null) {
        break missingId;
      }

      id = R.id.tv_card_attention;
      TextView tvCardAttention = (TextView) rootView.findViewById(id);
      if (tvCardAttention == null) {
        break missingId;
      }

      id = R.id.tv_card_city;
      TextView tvCardCity = (TextView) rootView.findViewById(id);
      if (tvCardCity == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = (TextView) rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      // The root is cast again for rootView; llCard and rootView therefore refer to the same view.
      return new ItemChatTopViewBinding((ConstraintLayout) rootView, ivCardHead, llCard,
          llCardAttention, llCardWx, rvCardSign, tvCardAge, tvCardAttention, tvCardCity, tvCardName);
    }
    // Reached only through a break, and id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
