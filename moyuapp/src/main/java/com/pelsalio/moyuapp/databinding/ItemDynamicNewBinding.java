/*
 * Holds typed references to the views of the item_dynamic_new layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which end in bind, or pass an already inflated view straight to bind. bind looks up all 28 child
 * views by ID in a fixed order and builds the binding only when every one is found; otherwise it
 * throws with the name of the first missing ID. All fields are final, so a binding stays tied to
 * the single view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.RoundTextView;
import com.pelsalio.moyuapp.view.RoundedImagSquareView;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;

/**
 * Implementing ViewBinding lets code that holds only the interface reach the inflated tree through
 * getRoot.
 */
public final class ItemDynamicNewBinding implements ViewBinding {
  /**
   * Private and read through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six fields share the type RoundedImagSquareView, so a swapped constructor argument would still
   * compile; the fields, the constructor parameters and the lookups in bind all follow the same
   * alphabetical order, which makes such a swap easy to spot.
   */
  @NonNull
  public final RoundedImagSquareView ivFive;

  @NonNull
  public final RoundedImagSquareView ivFour;

  @NonNull
  public final CirImageView ivHead;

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
  public final LinearLayout llSign;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final SmallGSYVideoPlayer player;

  @NonNull
  public final RoundTextView tvAttention;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final TextView tvCommentOne;

  @NonNull
  public final TextView tvCommentTwo;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final TextView tvZan;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only after
   * checking every view for null; arguments are matched by position, so their order must stay in
   * step with the call in bind.
   */
  private ItemDynamicNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImagSquareView ivFive, @NonNull RoundedImagSquareView ivFour,
      @NonNull CirImageView ivHead, @NonNull RoundedImagSquareView ivOne,
      @NonNull RoundedImagSquareView ivSix, @NonNull RoundedImagSquareView ivThree,
      @NonNull RoundedImagSquareView ivTwo, @NonNull ImageView ivVoiceBg,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llImageOne,
      @NonNull LinearLayout llImageTwo, @NonNull LinearLayout llSign, @NonNull LineWaveVoiceView lvv,
      @NonNull SmallGSYVideoPlayer player, @NonNull RoundTextView tvAttention,
      @NonNull TextView tvCommentMore, @NonNull TextView tvCommentOne, @NonNull TextView tvCommentTwo,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvName, @NonNull TextView tvPinglun,
      @NonNull TextView tvSex, @NonNull TextView tvSign, @NonNull TextView tvSignTime,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvVoiceTime,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivHead = ivHead;
    this.ivOne = ivOne;
    this.ivSix = ivSix;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.ivVoiceBg = ivVoiceBg;
    this.llCenter = llCenter;
    this.llImageOne = llImageOne;
    this.llImageTwo = llImageTwo;
    this.llSign = llSign;
    this.lvv = lvv;
    this.player = player;
    this.tvAttention = tvAttention;
    this.tvCommentMore = tvCommentMore;
    this.tvCommentOne = tvCommentOne;
    this.tvCommentTwo = tvCommentTwo;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPinglun = tvPinglun;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvSignTime = tvSignTime;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvVoiceTime = tvVoiceTime;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent
    // still supplies the root's layout params, and attaching by hand below keeps root as the
    // inflated layout, whereas an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_dynamic_new, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, but the final cast needs the root itself to
   * be a ConstraintLayout; otherwise a ClassCastException is thrown after all lookups succeed.
   */
  @NonNull
  public static ItemDynamicNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // Each failed check breaks out of this labelled block past the constructor call, leaving id
    // set to the ID that failed. A full pass returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.iv_five;
      // findViewById checks rootView itself and its descendants, so a match anywhere in the tree
      // passes, and only one view is returned for each ID.
      RoundedImagSquareView ivFive = rootView.findViewById(id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.iv_four;
      RoundedImagSquareView ivFour = rootView.findViewById(id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CirImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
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

      id = R.id.ll_sign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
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

      id = R.id.tv_attention;
      RoundTextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_comment_more;
      TextView tvCommentMore = rootView.findViewById(id);
      if (tvCommentMore == null) {
        break missingId;
      }

      id = R.id.tv_comment_one;
      TextView tvCommentOne = rootView.findViewById(id);
      if (tvCommentOne == null) {
        break missingId;
      }

      id = R.id.tv_comment_two;
      TextView tvCommentTwo = rootView.findViewById(id);
      if (tvCommentTwo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pinglun;
      TextView tvPinglun = rootView.findViewById(id);
      if (tvPinglun == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = rootView.findViewById(id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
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

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // Reached only when all 28 lookups gave non-null views, which is what the @NonNull fields
      // promise.
      return new ItemDynamicNewBinding((ConstraintLayout) rootView, ivFive, ivFour, ivHead, ivOne,
          ivSix, ivThree, ivTwo, ivVoiceBg, llCenter, llImageOne, llImageTwo, llSign, lvv, player,
          tvAttention, tvCommentMore, tvCommentOne, tvCommentTwo, tvContent, tvName, tvPinglun,
          tvSex, tvSign, tvSignTime, tvStatus, tvTime, tvVoiceTime, tvZan);
    }
    // Turns the int ID back into its resource name. For example, if tv_zan is absent, id equals
    // R.id.tv_zan and the message ends in that entry's package:id/tv_zan form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an absent view.
    // The local String may share its name with the block label because Java keeps labels and
    // variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
