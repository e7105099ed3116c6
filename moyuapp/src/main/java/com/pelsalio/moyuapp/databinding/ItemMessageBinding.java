/*
 * Wraps the view tree of the R.layout.item_message layout in one object that holds the
 * LinearLayout root and fourteen views found under it by id, so callers read fields instead of
 * searching the tree again. Callers either use inflate, which builds the tree from the layout and
 * passes it to bind, or call bind on a view they already have. bind looks up each id in a fixed
 * order and builds the holder only when every lookup succeeds. If any lookup fails, it throws a
 * NullPointerException that names the id. An instance's references are final and stay the same
 * after construction.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as layoutMsg.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirImageView ivHeadLelf;

  @NonNull
  public final CirImageView ivHeadRight;

  /**
   * Not looked up by id: bind casts the root itself into this field, so layoutMsg and rootView
   * refer to one view.
   */
  @NonNull
  public final LinearLayout layoutMsg;

  @NonNull
  public final RelativeLayout leftMessage;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightMessage;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlCustom;

  @NonNull
  public final ImageView sendError;

  @NonNull
  public final ProgressBar sending;

  @NonNull
  public final SuperTextView stvrdian;

  @NonNull
  public final TextView systemMessage;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvRead;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull CirImageView ivHeadLelf,
      @NonNull CirImageView ivHeadRight, @NonNull LinearLayout layoutMsg,
      @NonNull RelativeLayout leftMessage, @NonNull RelativeLayout leftPanel,
      @NonNull RelativeLayout rightMessage, @NonNull RelativeLayout rightPanel,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlCustom,
      @NonNull ImageView sendError, @NonNull ProgressBar sending,
      @NonNull SuperTextView stvrdian, @NonNull TextView systemMessage,
      @NonNull TextView tvCustomText, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.ivHeadLelf = ivHeadLelf;
    this.ivHeadRight = ivHeadRight;
    this.layoutMsg = layoutMsg;
    this.leftMessage = leftMessage;
    this.leftPanel = leftPanel;
    this.rightMessage = rightMessage;
    this.rightPanel = rightPanel;
    this.rlContent = rlContent;
    this.rlCustom = rlCustom;
    this.sendError = sendError;
    this.sending = sending;
    this.stvrdian = stvrdian;
    this.systemMessage = systemMessage;
    this.tvCustomText = tvCustomText;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot resolve the layout_ attributes on the root against
   * a container, and the returned root has no parent.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the root still gets LayoutParams from parent, then adds
   * it by hand when asked; a true flag needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching; a null result breaks out of this labeled
    // block, so the code after it knows which id failed. The first missing id in this order is the
    // one reported: if iv_head_lelf and sendError are both absent, only iv_head_lelf is named.
    missingId: {
      id = R.id.iv_head_lelf;
      CirImageView ivHeadLelf = rootView.findViewById(id);
      if (ivHeadLelf == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      CirImageView ivHeadRight = rootView.findViewById(id);
      if (ivHeadRight == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException rather than the missing-view message.
      LinearLayout layoutMsg = (LinearLayout) rootView;

      id = R.id.leftMessage;
      RelativeLayout leftMessage = rootView.findViewById(id);
      if (leftMessage == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      RelativeLayout leftPanel = rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightMessage;
      RelativeLayout rightMessage = rootView.findViewById(id);
      if (rightMessage == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      RelativeLayout rightPanel = rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_custom;
      RelativeLayout rlCustom = rootView.findViewById(id);
      if (rlCustom == null) {
        break missingId;
      }

      id = R.id.sendError;
      ImageView sendError = rootView.findViewById(id);
      if (sendError == null) {
        break missingId;
      }

      id = R.id.sending;
      ProgressBar sending = rootView.findViewById(id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.stvrdian;
      SuperTextView stvrdian = rootView.findViewById(id);
      if (stvrdian == null) {
        break missingId;
      }

      id = R.id.systemMessage;
      TextView systemMessage = rootView.findViewById(id);
      if (systemMessage == null) {
        break missingId;
      }

      id = R.id.tv_custom_text;
      TextView tvCustomText = rootView.findViewById(id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root is cast again for the
      // rootView parameter.
      return new ItemMessageBinding((LinearLayout) rootView, ivHeadLelf, ivHeadRight, layoutMsg,
          leftMessage, leftPanel, rightMessage, rightPanel, rlContent, rlCustom, sendError, sending,
          stvrdian, systemMessage, tvCustomText, tvRead);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
