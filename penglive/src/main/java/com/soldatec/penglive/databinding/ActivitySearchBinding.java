/*
 * Binds the activity_search layout: an XEditText, a TextView and an included layout wrapped in its
 * own ToolSmartRyBinding, all under a LinearLayout root. bind finds each ID in order and throws on
 * the first absent one. It builds the nested binding as soon as that view is found.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.XEditText;
import com.soldatec.penglive.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; bind fills it from the view found under search_cl.
   */
  @NonNull
  public final ToolSmartRyBinding searchCl;

  @NonNull
  public final XEditText searchEtMsg;

  @NonNull
  public final TextView searchTvCancel;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ToolSmartRyBinding searchCl, @NonNull XEditText searchEtMsg,
      @NonNull TextView searchTvCancel) {
    this.rootView = rootView;
    this.searchCl = searchCl;
    this.searchEtMsg = searchEtMsg;
    this.searchTvCancel = searchTvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching is done below, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.search_cl;
      View searchCl = rootView.findViewById(id);
      if (searchCl == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything this call throws surfaces before search_et_msg
      // is checked.
      ToolSmartRyBinding binding_searchCl = ToolSmartRyBinding.bind(searchCl);

      id = R.id.search_et_msg;
      XEditText searchEtMsg = rootView.findViewById(id);
      if (searchEtMsg == null) {
        break missingId;
      }

      id = R.id.search_tv_cancel;
      TextView searchTvCancel = rootView.findViewById(id);
      if (searchTvCancel == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw search_cl view.
      return new ActivitySearchBinding((LinearLayout) rootView, binding_searchCl, searchEtMsg,
          searchTvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
