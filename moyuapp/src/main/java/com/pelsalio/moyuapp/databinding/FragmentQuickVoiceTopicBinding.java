/*
 * Gives typed access to fragment_quick_voice_topic, whose LinearLayout root holds a single
 * RecyclerView under rv_list, with the same shape as the quick topic binding but for a different
 * layout. inflate inflates the layout detached, optionally attaches it, then calls bind. bind
 * returns the holder or throws, naming the id, when the list is missing.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class FragmentQuickVoiceTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private FragmentQuickVoiceTopicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickVoiceTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickVoiceTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so its own root comes back. addView attaches it afterwards
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_quick_voice_topic, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickVoiceTopicBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with id still naming that view.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only after rv_list was found. A root that is not a LinearLayout fails this cast.
      return new FragmentQuickVoiceTopicBinding((LinearLayout) rootView, rvList);
    }
    // The message carries rv_list's resource name, which is the only view this bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
