/*
 * Gives typed, non-null access to the views of the activity_update_info layout: five XEditText
 * inputs, a RecyclerView, an ImageView and two TextViews, all under a RelativeLayout root. The
 * static inflate methods build the tree and pass it to bind. bind looks up every view by id in a
 * fixed order and builds the binding only when all of them are found. Every field is final and is
 * set once in the private constructor.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.XEditText;
import com.soldatec.penglive.R;

public final class ActivityUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XEditText userUpdateEtHeight;

  @NonNull
  public final XEditText userUpdateEtJob;

  @NonNull
  public final XEditText userUpdateEtNick;

  @NonNull
  public final XEditText userUpdateEtSign;

  @NonNull
  public final XEditText userUpdateEtWeight;

  @NonNull
  public final RecyclerView userUpdateInfoRv;

  @NonNull
  public final ImageView userUpdateIvHead;

  @NonNull
  public final TextView userUpdateTvBirthday;

  @NonNull
  public final TextView userUpdateTvKeep;

  /**
   * Only bind calls this constructor, so every argument has already been checked for null before
   * it is stored.
   */
  private ActivityUpdateInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull XEditText userUpdateEtHeight, @NonNull XEditText userUpdateEtJob,
      @NonNull XEditText userUpdateEtNick, @NonNull XEditText userUpdateEtSign,
      @NonNull XEditText userUpdateEtWeight, @NonNull RecyclerView userUpdateInfoRv,
      @NonNull ImageView userUpdateIvHead, @NonNull TextView userUpdateTvBirthday,
      @NonNull TextView userUpdateTvKeep) {
    this.rootView = rootView;
    this.userUpdateEtHeight = userUpdateEtHeight;
    this.userUpdateEtJob = userUpdateEtJob;
    this.userUpdateEtNick = userUpdateEtNick;
    this.userUpdateEtSign = userUpdateEtSign;
    this.userUpdateEtWeight = userUpdateEtWeight;
    this.userUpdateInfoRv = userUpdateInfoRv;
    this.userUpdateIvHead = userUpdateIvHead;
    this.userUpdateTvBirthday = userUpdateTvBirthday;
    this.userUpdateTvKeep = userUpdateTvKeep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so parent is used only to derive layout
    // parameters and the explicit addView does the attach. When attachToParent is true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateInfoBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block: any lookup that returns null breaks out, skipping the return and
    // falling through to the exception. id is overwritten before each lookup, so on failure it
    // holds the first missing id. For example, if user_update_et_job is absent, the height lookup
    // succeeds, id becomes user_update_et_job, that lookup breaks, and the message names it.
    missingId: {
      id = R.id.user_update_et_height;
      // findViewById searches rootView and all its descendants. If a view with this id has another
      // class, the implicit cast throws ClassCastException instead of reaching the null check.
      XEditText userUpdateEtHeight = rootView.findViewById(id);
      if (userUpdateEtHeight == null) {
        break missingId;
      }

      id = R.id.user_update_et_job;
      XEditText userUpdateEtJob = rootView.findViewById(id);
      if (userUpdateEtJob == null) {
        break missingId;
      }

      id = R.id.user_update_et_nick;
      XEditText userUpdateEtNick = rootView.findViewById(id);
      if (userUpdateEtNick == null) {
        break missingId;
      }

      id = R.id.user_update_et_sign;
      XEditText userUpdateEtSign = rootView.findViewById(id);
      if (userUpdateEtSign == null) {
        break missingId;
      }

      id = R.id.user_update_et_weight;
      XEditText userUpdateEtWeight = rootView.findViewById(id);
      if (userUpdateEtWeight == null) {
        break missingId;
      }

      id = R.id.user_update_info_rv;
      RecyclerView userUpdateInfoRv = rootView.findViewById(id);
      if (userUpdateInfoRv == null) {
        break missingId;
      }

      id = R.id.user_update_iv_head;
      ImageView userUpdateIvHead = rootView.findViewById(id);
      if (userUpdateIvHead == null) {
        break missingId;
      }

      id = R.id.user_update_tv_birthday;
      TextView userUpdateTvBirthday = rootView.findViewById(id);
      if (userUpdateTvBirthday == null) {
        break missingId;
      }

      id = R.id.user_update_tv_keep;
      TextView userUpdateTvKeep = rootView.findViewById(id);
      if (userUpdateTvKeep == null) {
        break missingId;
      }

      // The root cast comes after all nine child lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException only once every child has been found.
      return new ActivityUpdateInfoBinding((RelativeLayout) rootView, userUpdateEtHeight,
          userUpdateEtJob, userUpdateEtNick, userUpdateEtSign, userUpdateEtWeight,
          userUpdateInfoRv, userUpdateIvHead, userUpdateTvBirthday, userUpdateTvKeep);
    }
    // This line is reached only through a break. It turns the integer id into its resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
