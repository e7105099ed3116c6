/*
 * Holds direct references to the views of the vest_feed layout so callers use final fields instead
 * of repeated lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * finds each child by id and builds the object only after every lookup succeeds. The root
 * ConstraintLayout stays private and is reached through getRoot.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.RoundRelativeLayout;
import com.pelsalio.moyuapp.view.RoundTextView;

public final class VestFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundRelativeLayout rlEdit;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private VestFeedBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtContent,
      @NonNull ImageView ivBack, @NonNull RoundRelativeLayout rlEdit,
      @NonNull RecyclerView rvImage, @NonNull TextView tvCount, @NonNull TextView tvImage,
      @NonNull RoundTextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivBack = ivBack;
    this.rlEdit = rlEdit;
    this.rvImage = rvImage;
    this.tvCount = tvCount;
    this.tvImage = tvImage;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VestFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and left detached, so the root's XML layout_
    // attributes have no container to resolve against; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VestFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, and attaching is then done by hand. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.vest_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VestFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in this fixed order and stop at the first miss, so only the earliest absent id
    // is reported even when several views are missing.
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RoundRelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new VestFeedBinding((ConstraintLayout) rootView, edtContent, ivBack, rlEdit, rvImage,
          tvCount, tvImage, tvSave, tvTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // package:id/name form, so the exception names the view, for example one ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
