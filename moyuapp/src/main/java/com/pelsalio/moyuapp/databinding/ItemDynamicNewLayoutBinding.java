/*
 * Holds typed references to the 17 views of the item_dynamic_new_layout layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind, which can also
 * be called directly on an existing view. bind looks up each view by ID in a fixed order and
 * constructs the binding only when all are present; otherwise it throws with the first missing
 * ID's name. Compared with the item_dynamic_new binding, it has no head, name, comment or sign
 * views and adds flVoiceBg and viewline.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.RoundedImagSquareView;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ItemDynamicNewLayoutBinding implements ViewBinding {
  /**
   * getRoot returns it as a LinearLayout, narrowing the View type that the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVoiceBg;

  @NonNull
  public final RoundedImagSquareView ivFive;

  @NonNull
  public final RoundedImagSquareView ivFour;

  @NonNull
  public final RoundedImagSquareView ivOne;

  @NonNull
  public final RoundedImagSquareView ivSix;

  @NonNull
  public final RoundedImagSquareView ivThree;

  @NonNull
  public final RoundedImagSquareView ivTwo;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llImageOne;

  @NonNull
  public final LinearLayout llImageTwo;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final SmallGSYVideoPlayer player;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Declared as plain View, so any view class carrying the viewline ID satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View viewline;

  /**
   * Arguments are positional and several share a type, so their order must match both the field
   * list and the call in bind.
   */
  private ItemDynamicNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVoiceBg, @NonNull RoundedImagSquareView ivFive,
      @NonNull RoundedImagSquareView ivFour, @NonNull RoundedImagSquareView ivOne,
      @NonNull RoundedImagSquareView ivSix, @NonNull RoundedImagSquareView ivThree,
      @NonNull RoundedImagSquareView ivTwo, @NonNull ImageView ivVoiceBg,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llImageOne,
      @NonNull LinearLayout llImageTwo, @NonNull LineWaveVoiceView lvv,
      @NonNull SmallGSYVideoPlayer player, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvVoiceTime, @NonNull View viewline) {
    this.rootView = rootView;
    this.flVoiceBg = flVoiceBg;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivSix = ivSix;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.ivVoiceBg = ivVoiceBg;
    this.llCenter = llCenter;
    this.llImageOne = llImageOne;
    this.llImageTwo = llImageTwo;
    this.lvv = lvv;
    this.player = player;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvVoiceTime = tvVoiceTime;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated layout rather than parent; parent,
    // when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_dynamic_new_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end requires rootView to be a LinearLayout; a view of another type throws
   * ClassCastException only after every lookup has passed.
   */
  @NonNull
  public static ItemDynamicNewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // A failed check breaks to the code after this block, with id naming the failing view.
    missingId: {
      id = R.id.fl_voice_bg;
      // The search covers rootView and all its descendants, so nesting depth does not matter.
      FrameLayout flVoiceBg = rootView.findViewById(id);
      if (flVoiceBg == null) {
        break missingId;
      }

      id = R.id.iv_five;
      RoundedImagSquareView ivFive = rootView.findViewById(id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.iv_four;
      RoundedImagSquareView ivFour = rootView.findViewById(id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_one;
      RoundedImagSquareView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_six;
      RoundedImagSquareView ivSix = rootView.findViewById(id);
      if (ivSix == null) {
        break missingId;
      }

      id = R.id.iv_three;
      RoundedImagSquareView ivThree = rootView.findViewById(id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      RoundedImagSquareView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = rootView.findViewById(id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_image_one;
      LinearLayout llImageOne = rootView.findViewById(id);
      if (llImageOne == null) {
        break missingId;
      }

      id = R.id.ll_image_two;
      LinearLayout llImageTwo = rootView.findViewById(id);
      if (llImageTwo == null) {
        break missingId;
      }

      id = R.id.lvv;
      LineWaveVoiceView lvv = rootView.findViewById(id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.player;
      SmallGSYVideoPlayer player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = rootView.findViewById(id);
      if (viewline == null) {
        break missingId;
      }

      // Runs only when all 17 lookups found a view.
      return new ItemDynamicNewLayoutBinding((LinearLayout) rootView, flVoiceBg, ivFive, ivFour,
          ivOne, ivSix, ivThree, ivTwo, ivVoiceBg, llCenter, llImageOne, llImageTwo, lvv, player,
          tvContent, tvTime, tvVoiceTime, viewline);
    }
    // getResourceName yields the full package:id/entry name; if viewline were missing, the message
    // would end in package:id/viewline.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here keeps every public field non-null for the binding's lifetime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
