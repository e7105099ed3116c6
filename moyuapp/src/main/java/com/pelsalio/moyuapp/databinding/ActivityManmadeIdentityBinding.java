/*
 * Gives typed access to twenty children of the activity_manmade_identity layout: two text inputs,
 * seven images, five linear layouts, three relative layouts and three text views. inflate builds
 * the view tree from that layout and passes its root to bind. bind resolves each child by id in a
 * fixed order and either returns one holder with all twenty references or throws naming the first
 * id it could not find. The holder keeps no other state, and every field is final and set once, so
 * a layout inflated again needs a new binding.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ActivityManmadeIdentityBinding implements ViewBinding {
  /**
   * rootView stays private and is exposed only through getRoot; it is typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from the layout id spelled the same way in snake case, for example
   * edCard from ed_card and rlCardHandUp from rl_card_hand_up.
   */
  @NonNull
  public final EditText edCard;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackAdd;

  /**
   * ivCardBack, ivCardHandUp and ivCardPos come from the iv_card_* ids, while ivBackAdd,
   * ivHandUpAdd and ivPosAdd come from the *_add ids. They are separate views, so changing one
   * does not change its counterpart.
   */
  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardHandUp;

  @NonNull
  public final ImageView ivCardPos;

  @NonNull
  public final ImageView ivHandUpAdd;

  @NonNull
  public final ImageView ivPosAdd;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llHandUp;

  @NonNull
  public final LinearLayout llIdcard;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPos;

  @NonNull
  public final RelativeLayout rlCardBack;

  @NonNull
  public final RelativeLayout rlCardHandUp;

  @NonNull
  public final RelativeLayout rlCardPos;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityManmadeIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edCard, @NonNull EditText edName, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackAdd, @NonNull ImageView ivCardBack, @NonNull ImageView ivCardHandUp,
      @NonNull ImageView ivCardPos, @NonNull ImageView ivHandUpAdd, @NonNull ImageView ivPosAdd,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llHandUp, @NonNull LinearLayout llIdcard,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPos, @NonNull RelativeLayout rlCardBack,
      @NonNull RelativeLayout rlCardHandUp, @NonNull RelativeLayout rlCardPos,
      @NonNull TextView tvNote, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edCard = edCard;
    this.edName = edName;
    this.ivBack = ivBack;
    this.ivBackAdd = ivBackAdd;
    this.ivCardBack = ivCardBack;
    this.ivCardHandUp = ivCardHandUp;
    this.ivCardPos = ivCardPos;
    this.ivHandUpAdd = ivHandUpAdd;
    this.ivPosAdd = ivPosAdd;
    this.llBack = llBack;
    this.llHandUp = llHandUp;
    this.llIdcard = llIdcard;
    this.llName = llName;
    this.llPos = llPos;
    this.rlCardBack = rlCardBack;
    this.rlCardHandUp = rlCardHandUp;
    this.rlCardPos = rlCardPos;
    this.tvNote = tvNote;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManmadeIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is attached nowhere and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManmadeIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is always the layout root, which is what
    // bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_manmade_identity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Because attaching comes first, a failed lookup in bind leaves the inflated root already
    // inside parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityManmadeIdentityBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with break,
    // skipping the remaining lookups. The order below decides which id is reported when several
    // are absent: with ed_name and tv_title both missing, the message names ed_name.
    missingId: {
      id = R.id.ed_card;
      // findViewById is generic, so the cast to EditText happens at this assignment; a view with
      // this id of an unrelated class throws ClassCastException here, not a missing-view error.
      EditText edCard = rootView.findViewById(id);
      if (edCard == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_add;
      ImageView ivBackAdd = rootView.findViewById(id);
      if (ivBackAdd == null) {
        break missingId;
      }

      id = R.id.iv_card_back;
      ImageView ivCardBack = rootView.findViewById(id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.iv_card_hand_up;
      ImageView ivCardHandUp = rootView.findViewById(id);
      if (ivCardHandUp == null) {
        break missingId;
      }

      id = R.id.iv_card_pos;
      ImageView ivCardPos = rootView.findViewById(id);
      if (ivCardPos == null) {
        break missingId;
      }

      id = R.id.iv_hand_up_add;
      ImageView ivHandUpAdd = rootView.findViewById(id);
      if (ivHandUpAdd == null) {
        break missingId;
      }

      id = R.id.iv_pos_add;
      ImageView ivPosAdd = rootView.findViewById(id);
      if (ivPosAdd == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_hand_up;
      LinearLayout llHandUp = rootView.findViewById(id);
      if (llHandUp == null) {
        break missingId;
      }

      id = R.id.ll_idcard;
      LinearLayout llIdcard = rootView.findViewById(id);
      if (llIdcard == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_pos;
      LinearLayout llPos = rootView.findViewById(id);
      if (llPos == null) {
        break missingId;
      }

      id = R.id.rl_card_back;
      RelativeLayout rlCardBack = rootView.findViewById(id);
      if (rlCardBack == null) {
        break missingId;
      }

      id = R.id.rl_card_hand_up;
      RelativeLayout rlCardHandUp = rootView.findViewById(id);
      if (rlCardHandUp == null) {
        break missingId;
      }

      id = R.id.rl_card_pos;
      RelativeLayout rlCardPos = rootView.findViewById(id);
      if (rlCardPos == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the twenty lookups broke out. The cast throws ClassCastException
      // if the view passed to bind is not a ConstraintLayout.
      return new ActivityManmadeIdentityBinding((ConstraintLayout) rootView, edCard, edName,
          ivBack, ivBackAdd, ivCardBack, ivCardHandUp, ivCardPos, ivHandUpAdd, ivPosAdd, llBack,
          llHandUp, llIdcard, llName, llPos, rlCardBack, rlCardHandUp, rlCardPos, tvNote, tvSubmit,
          tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name ending in, for
    // example, :id/iv_back, so the message names the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
