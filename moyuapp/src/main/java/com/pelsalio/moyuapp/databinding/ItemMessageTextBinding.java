/*
 * Wraps the view tree of R.layout.item_message_text, whose FrameLayout root is exposed both
 * through getRoot and through the rltextrview field. Two TextViews are found under the root by id.
 * bind builds the holder only if both are present; otherwise it throws a NullPointerException that
 * names the missing id. inflate builds the tree and passes it to bind.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemMessageTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout rltextrview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsFreeMsg;

  /**
   * Private; bind calls it only after both TextViews have been found.
   */
  private ItemMessageTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rltextrview,
      @NonNull TextView tvContent, @NonNull TextView tvIsFreeMsg) {
    this.rootView = rootView;
    this.rltextrview = rltextrview;
    this.tvContent = tvContent;
    this.tvIsFreeMsg = tvIsFreeMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent, which must then be non-null; false leaves the
   * root unattached while parent still supplies its LayoutParams.
   */
  @NonNull
  public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast rather than a lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any id is checked.
      FrameLayout rltextrview = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only if tv_content was found; a missing tv_is_free_msg breaks out with this id.
      id = R.id.tv_is_free_msg;
      TextView tvIsFreeMsg = rootView.findViewById(id);
      if (tvIsFreeMsg == null) {
        break missingId;
      }

      return new ItemMessageTextBinding((FrameLayout) rootView, rltextrview, tvContent,
          tvIsFreeMsg);
    }
    // Only reached after a break; id names whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
