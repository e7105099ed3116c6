/*
 * Binds the item_custom_card_view layout, whose root is a LinearLayout, to typed fields for its
 * photo and tag lists, avatar, name, sign, city, age and attention row. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves twelve child views by ID and reuses
 * the root itself as clCard. The binding is created only when every lookup succeeds; otherwise
 * bind throws with the name of the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public final class ItemCustomCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clCard is the same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout clCard;

  @NonNull
  public final ImageView ivrpersion;

  @NonNull
  public final LinearLayout llCardAttention;

  @NonNull
  public final LinearLayout llLoveTags;

  @NonNull
  public final RoundedImageView rivavr;

  @NonNull
  public final RecyclerView rvLoveTags;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final SuperTextView stvage;

  @NonNull
  public final TextView tvCardAttention;

  @NonNull
  public final SuperTextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTags;

  private ItemCustomCardViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clCard,
      @NonNull ImageView ivrpersion, @NonNull LinearLayout llCardAttention,
      @NonNull LinearLayout llLoveTags, @NonNull RoundedImageView rivavr,
      @NonNull RecyclerView rvLoveTags, @NonNull RecyclerView rvPhoto, @NonNull SuperTextView stvage,
      @NonNull TextView tvCardAttention, @NonNull SuperTextView tvCity, @NonNull TextView tvName,
      @NonNull TextView tvSign, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.ivrpersion = ivrpersion;
    this.llCardAttention = llCardAttention;
    this.llLoveTags = llLoveTags;
    this.rivavr = rivavr;
    this.rvLoveTags = rvLoveTags;
    this.rvPhoto = rvPhoto;
    this.stvage = stvage;
    this.tvCardAttention = tvCardAttention;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root even when it is later
    // attached. This lets bind work on the item root in both cases.
    View root = inflater.inflate(R.layout.item_custom_card_view, parent, false);
    // parent must be non-null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCardViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so at the throw it names the view whose lookup returned
    // null.
    int id;
    missingId: {
      // clCard is taken from the root by a cast, with no findViewById call and no ID check. A root
      // that is not a LinearLayout therefore fails with ClassCastException, not with the
      // missing-view message.
      LinearLayout clCard = (LinearLayout) rootView;

      // Lookups run in a fixed order and stop at the first null. If both rivavr and tv_sign are
      // absent, only rivavr is reported.
      id = R.id.ivrpersion;
      ImageView ivrpersion = (ImageView) rootView.findViewById(id);
      if (ivrpersion == null) {
        break missingId;
      }

      id = R.id.ll_card_attention;
      LinearLayout llCardAttention = (LinearLayout) rootView.findViewById(id);
      if (llCardAttention == null) {
        break missingId;
      }

      id = R.id.ll_love_tags;
      LinearLayout llLoveTags = (LinearLayout) rootView.findViewById(id);
      if (llLoveTags == null) {
        break missingId;
      }

      id = R.id.rivavr;
      RoundedImageView rivavr = (RoundedImageView) rootView.findViewById(id);
      if (rivavr == null) {
        break missingId;
      }

      id = R.id.rv_love_tags;
      RecyclerView rvLoveTags = (RecyclerView) rootView.findViewById(id);
      if (rvLoveTags == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = (RecyclerView) rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.stvage;
      SuperTextView stvage = (SuperTextView) rootView.findViewById(id);
      if (stvage == null) {
        break missingId;
      }

      id = R.id.tv_card_attention;
      TextView tvCardAttention = (TextView) rootView.findViewById(id);
      if (tvCardAttention == null) {
        break missingId;
      }

      id = R.id.tv_city;
      SuperTextView tvCity = (SuperTextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = (TextView) rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clCard.
      return new ItemCustomCardViewBinding((LinearLayout) rootView, clCard, ivrpersion,
          llCardAttention, llLoveTags, rivavr, rvLoveTags, rvPhoto, stvage, tvCardAttention, tvCity,
          tvName, tvSign, tvTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every public field is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
