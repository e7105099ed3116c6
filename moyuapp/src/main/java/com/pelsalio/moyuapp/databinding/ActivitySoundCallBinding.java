/*
 * Holds typed references to the root and the 26 child views of the activity_sound_call layout, so
 * callers reach each view through a final field instead of searching the tree again. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up every required ID in a fixed
 * order and constructs the binding only when all of them are found. Otherwise it throws and names
 * the first ID that was not found. The binding keeps no other state, and its references never
 * change after construction.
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
import com.pelsalio.moyuapp.view.AutoPollRecyclerView;
import com.pelsalio.moyuapp.view.CirImageView;
import com.opensource.svgaplayer.SVGAImageView;

/** A view binding for a layout file. */
@SuppressWarnings("unchecked")
public final class ActivitySoundCallBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, stored as a ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field points at a view inside rootView from the one inflation that created this
   * binding. Inflating again gives a new binding with separate view objects.
   */
  @NonNull
  public final RecyclerView banner;

  @NonNull
  public final ImageView ivCallingStop;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ConstraintLayout layoutCalling;

  @NonNull
  public final LinearLayout layoutNotCall;

  @NonNull
  public final SVGAImageView layoutSvga;

  @NonNull
  public final View lineCity;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final AutoPollRecyclerView rvTopNote;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCallingCost;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCostNote;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIntimite;

  @NonNull
  public final TextView tvInvitateText;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private ActivitySoundCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView banner, @NonNull ImageView ivCallingStop, @NonNull ImageView ivGift,
      @NonNull CirImageView ivHead, @NonNull ImageView ivSmall, @NonNull ImageView ivSound,
      @NonNull ImageView ivSpeaker, @NonNull ConstraintLayout layoutCalling,
      @NonNull LinearLayout layoutNotCall, @NonNull SVGAImageView layoutSvga,
      @NonNull View lineCity, @NonNull RecyclerView rvLabel,
      @NonNull AutoPollRecyclerView rvTopNote, @NonNull TextView tvAccept, @NonNull TextView tvAge,
      @NonNull TextView tvCallingCost, @NonNull TextView tvCancel, @NonNull TextView tvCity,
      @NonNull TextView tvCostNote, @NonNull TextView tvHint, @NonNull TextView tvIntimite,
      @NonNull TextView tvInvitateText, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvSignature, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivCallingStop = ivCallingStop;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.ivSmall = ivSmall;
    this.ivSound = ivSound;
    this.ivSpeaker = ivSpeaker;
    this.layoutCalling = layoutCalling;
    this.layoutNotCall = layoutNotCall;
    this.layoutSvga = layoutSvga;
    this.lineCity = lineCity;
    this.rvLabel = rvLabel;
    this.rvTopNote = rvTopNote;
    this.tvAccept = tvAccept;
    this.tvAge = tvAge;
    this.tvCallingCost = tvCallingCost;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvCostNote = tvCostNote;
    this.tvHint = tvHint;
    this.tvIntimite = tvIntimite;
    this.tvInvitateText = tvInvitateText;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSignature = tvSignature;
    this.tvTime = tvTime;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container;
   * the caller must place it itself.
   */
  @NonNull
  public static ActivitySoundCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent. Attaching is then done only by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_sound_call, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so attaching does not change
    // which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivitySoundCallBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the view that was not found.
    int id;
    // Every failed lookup breaks out of this block to the throw below. A successful pass always
    // returns from inside the block, so the throw runs only after a failure.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both iv_gift and
      // tv_time are absent, id still holds R.id.iv_gift at the break, so only iv_gift is reported.
      id = R.id.banner;
      // findViewById searches rootView and all of its descendants. The result is assigned to the
      // declared type, so a view with this ID but a different class fails with a
      // ClassCastException rather than the missing-view error.
      RecyclerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_calling_stop;
      ImageView ivCallingStop = rootView.findViewById(id);
      if (ivCallingStop == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CirImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = rootView.findViewById(id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = rootView.findViewById(id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = rootView.findViewById(id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.layout_calling;
      ConstraintLayout layoutCalling = rootView.findViewById(id);
      if (layoutCalling == null) {
        break missingId;
      }

      id = R.id.layout_not_call;
      LinearLayout layoutNotCall = rootView.findViewById(id);
      if (layoutNotCall == null) {
        break missingId;
      }

      id = R.id.layout_svga;
      // The layout must declare this ID as the SVGA player library's SVGAImageView for the
      // assignment to succeed.
      SVGAImageView layoutSvga = rootView.findViewById(id);
      if (layoutSvga == null) {
        break missingId;
      }

      id = R.id.line_city;
      View lineCity = rootView.findViewById(id);
      if (lineCity == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rv_top_note;
      // The view must be the app's AutoPollRecyclerView class itself or a subclass of it; a plain
      // RecyclerView with this ID would fail the assignment.
      AutoPollRecyclerView rvTopNote = rootView.findViewById(id);
      if (rvTopNote == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_calling_cost;
      TextView tvCallingCost = rootView.findViewById(id);
      if (tvCallingCost == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_cost_note;
      TextView tvCostNote = rootView.findViewById(id);
      if (tvCostNote == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_intimite;
      TextView tvIntimite = rootView.findViewById(id);
      if (tvIntimite == null) {
        break missingId;
      }

      id = R.id.tv_invitate_text;
      TextView tvInvitateText = rootView.findViewById(id);
      if (tvInvitateText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; if any other root view is passed in,
      // this cast throws a ClassCastException.
      return new ActivitySoundCallBinding((ConstraintLayout) rootView, banner, ivCallingStop,
          ivGift, ivHead, ivSmall, ivSound, ivSpeaker, layoutCalling, layoutNotCall, layoutSvga,
          lineCity, rvLabel, rvTopNote, tvAccept, tvAge, tvCallingCost, tvCancel, tvCity,
          tvCostNote, tvHint, tvIntimite, tvInvitateText, tvLevel, tvName, tvSignature, tvTime);
    }
    // getResourceName turns the numeric ID held in id into its full resource name for the message.
    // It throws Resources.NotFoundException if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
