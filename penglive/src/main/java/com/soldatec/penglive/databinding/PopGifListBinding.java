/*
 * Wraps the pop_gif_list layout: a LinearLayout root containing one RecyclerView. inflate builds
 * the tree and calls bind, which looks up the RecyclerView by id and builds the binding only if it
 * is found, else throws naming that id.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class PopGifListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id dlg_recycler_list under the root; final once bind returns.
   */
  @NonNull
  public final RecyclerView dlgRecyclerList;

  private PopGifListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dlgRecyclerList) {
    this.rootView = rootView;
    this.dlgRecyclerList = dlgRecyclerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGifListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGifListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_gif_list, parent, false);
    // With a true flag, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGifListBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way out of this block early is a missing dlg_recycler_list.
    missingId: {
      id = R.id.dlg_recycler_list;
      RecyclerView dlgRecyclerList = rootView.findViewById(id);
      if (dlgRecyclerList == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayout.
      return new PopGifListBinding((LinearLayout) rootView, dlgRecyclerList);
    }
    // Converts the id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
