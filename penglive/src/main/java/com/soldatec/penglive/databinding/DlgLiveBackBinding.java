/*
 * Wraps the dlg_live_back layout, whose RelativeLayout root holds two ImageViews, a LinearLayout,
 * a RecyclerView and three TextViews. The root itself is also exposed as backLiveRy. inflate
 * builds the tree and bind looks up the seven descendants in a fixed order, constructing the
 * binding only when all of them are found. Because backLiveRy and the private rootView are the
 * same object, changes made through either field affect the same view.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class DlgLiveBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLiveRy;

  @NonNull
  public final ImageView dlgLiveBackHead;

  @NonNull
  public final ImageView dlgLiveIvBack;

  @NonNull
  public final LinearLayout dlgLiveLy;

  @NonNull
  public final RecyclerView dlgLiveRv;

  @NonNull
  public final TextView dlgLiveTvFollow;

  @NonNull
  public final TextView dlgLiveTvLeave;

  @NonNull
  public final TextView dlgLiveTvTxt;

  private DlgLiveBackBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backLiveRy,
      @NonNull ImageView dlgLiveBackHead, @NonNull ImageView dlgLiveIvBack,
      @NonNull LinearLayout dlgLiveLy, @NonNull RecyclerView dlgLiveRv,
      @NonNull TextView dlgLiveTvFollow, @NonNull TextView dlgLiveTvLeave,
      @NonNull TextView dlgLiveTvTxt) {
    this.rootView = rootView;
    this.backLiveRy = backLiveRy;
    this.dlgLiveBackHead = dlgLiveBackHead;
    this.dlgLiveIvBack = dlgLiveIvBack;
    this.dlgLiveLy = dlgLiveLy;
    this.dlgLiveRv = dlgLiveRv;
    this.dlgLiveTvFollow = dlgLiveTvFollow;
    this.dlgLiveTvLeave = dlgLiveTvLeave;
    this.dlgLiveTvTxt = dlgLiveTvTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLiveBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLiveBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching stays under this method's control. A
    // true attachToParent calls addView on parent, so parent must be non-null then.
    View root = inflater.inflate(R.layout.dlg_live_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLiveBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backLiveRy is the root view itself, cast rather than looked up, so it needs no null check.
      // It is taken before id is assigned, and a root of the wrong type throws ClassCastException
      // here.
      RelativeLayout backLiveRy = (RelativeLayout) rootView;

      // From this point each descendant is searched in declaration order: head, back icon,
      // container, list, follow, leave, text.
      id = R.id.dlg_live_back_head;
      ImageView dlgLiveBackHead = rootView.findViewById(id);
      if (dlgLiveBackHead == null) {
        break missingId;
      }

      id = R.id.dlg_live_iv_back;
      ImageView dlgLiveIvBack = rootView.findViewById(id);
      if (dlgLiveIvBack == null) {
        break missingId;
      }

      id = R.id.dlg_live_ly;
      LinearLayout dlgLiveLy = rootView.findViewById(id);
      if (dlgLiveLy == null) {
        break missingId;
      }

      id = R.id.dlg_live_rv;
      // A RecyclerView found here has no adapter or layout manager set by this binding; the caller
      // must configure both before it shows items.
      RecyclerView dlgLiveRv = rootView.findViewById(id);
      if (dlgLiveRv == null) {
        break missingId;
      }

      id = R.id.dlg_live_tv_follow;
      TextView dlgLiveTvFollow = rootView.findViewById(id);
      if (dlgLiveTvFollow == null) {
        break missingId;
      }

      id = R.id.dlg_live_tv_leave;
      TextView dlgLiveTvLeave = rootView.findViewById(id);
      if (dlgLiveTvLeave == null) {
        break missingId;
      }

      id = R.id.dlg_live_tv_txt;
      TextView dlgLiveTvTxt = rootView.findViewById(id);
      if (dlgLiveTvTxt == null) {
        break missingId;
      }

      // rootView and backLiveRy are passed as the same instance, once as getRoot's value and once
      // as a public field.
      return new DlgLiveBackBinding((RelativeLayout) rootView, backLiveRy, dlgLiveBackHead,
          dlgLiveIvBack, dlgLiveLy, dlgLiveRv, dlgLiveTvFollow, dlgLiveTvLeave, dlgLiveTvTxt);
    }
    // If, say, dlg_live_tv_leave were missing, id would hold that ID at the break and this line
    // would produce its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
