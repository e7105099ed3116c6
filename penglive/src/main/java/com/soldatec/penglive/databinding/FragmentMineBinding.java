/*
 * Gives typed references to the views of the fragment_mine layout, so callers never look them up
 * by hand. Both inflate overloads build the view tree and pass it to bind. bind finds twenty-three
 * views by id under the root, in a fixed order, and hands them with the root to the private
 * constructor. A binding exists only when every lookup succeeds; otherwise the first missing id
 * ends in a NullPointerException that names it. All references are final, so a binding stays tied
 * to the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.CustomScrollView;
import com.soldatec.penglive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mineIvHead;

  @NonNull
  public final ImageView mineIvSet;

  @NonNull
  public final ImageView mineIvSex;

  @NonNull
  public final LinearLayout mineLyFans;

  @NonNull
  public final LinearLayout mineLyFollow;

  @NonNull
  public final LinearLayout mineLyYear;

  @NonNull
  public final RelativeLayout mineRyCode;

  @NonNull
  public final RelativeLayout mineRyGold;

  @NonNull
  public final RelativeLayout mineRyGuildCenter;

  @NonNull
  public final RelativeLayout mineRyMsg;

  @NonNull
  public final RelativeLayout mineRyProfit;

  /**
   * Declared as a LinearLayout even though its name has the Ry prefix shared by the RelativeLayout
   * fields; the cast in bind follows this type, not the name.
   */
  @NonNull
  public final LinearLayout mineRyTitle;

  /**
   * Pull-to-refresh container from the scwang SmartRefreshLayout library. The binding only holds
   * it; refresh listeners are left to the caller.
   */
  @NonNull
  public final SmartRefreshLayout mineSmart;

  @NonNull
  public final CustomScrollView mineSw;

  @NonNull
  public final TextView mineTvFans;

  @NonNull
  public final TextView mineTvFollow;

  @NonNull
  public final TextView mineTvGold;

  @NonNull
  public final TextView mineTvMsg;

  @NonNull
  public final TextView mineTvName;

  @NonNull
  public final TextView mineTvProfit;

  @NonNull
  public final TextView mineTvUserId;

  @NonNull
  public final TextView mineTvYear;

  @NonNull
  public final TextView tvBabyTitle;

  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mineIvHead,
      @NonNull ImageView mineIvSet, @NonNull ImageView mineIvSex, @NonNull LinearLayout mineLyFans,
      @NonNull LinearLayout mineLyFollow, @NonNull LinearLayout mineLyYear,
      @NonNull RelativeLayout mineRyCode, @NonNull RelativeLayout mineRyGold,
      @NonNull RelativeLayout mineRyGuildCenter, @NonNull RelativeLayout mineRyMsg,
      @NonNull RelativeLayout mineRyProfit, @NonNull LinearLayout mineRyTitle,
      @NonNull SmartRefreshLayout mineSmart, @NonNull CustomScrollView mineSw,
      @NonNull TextView mineTvFans, @NonNull TextView mineTvFollow, @NonNull TextView mineTvGold,
      @NonNull TextView mineTvMsg, @NonNull TextView mineTvName, @NonNull TextView mineTvProfit,
      @NonNull TextView mineTvUserId, @NonNull TextView mineTvYear,
      @NonNull TextView tvBabyTitle) {
    this.rootView = rootView;
    this.mineIvHead = mineIvHead;
    this.mineIvSet = mineIvSet;
    this.mineIvSex = mineIvSex;
    this.mineLyFans = mineLyFans;
    this.mineLyFollow = mineLyFollow;
    this.mineLyYear = mineLyYear;
    this.mineRyCode = mineRyCode;
    this.mineRyGold = mineRyGold;
    this.mineRyGuildCenter = mineRyGuildCenter;
    this.mineRyMsg = mineRyMsg;
    this.mineRyProfit = mineRyProfit;
    this.mineRyTitle = mineRyTitle;
    this.mineSmart = mineSmart;
    this.mineSw = mineSw;
    this.mineTvFans = mineTvFans;
    this.mineTvFollow = mineTvFollow;
    this.mineTvGold = mineTvGold;
    this.mineTvMsg = mineTvMsg;
    this.mineTvName = mineTvName;
    this.mineTvProfit = mineTvProfit;
    this.mineTvUserId = mineTvUserId;
    this.mineTvYear = mineTvYear;
    this.tvBabyTitle = tvBabyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only uses parent to build layout params
    // and returns the layout's own root. Attaching happens below, and bind then receives that root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose ids match; findViewById searches rootView itself and all of
   * its descendants.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after the block can still read the id
    // of the lookup that failed.
    int id;
    // Each step sets id before it searches, so a break leaves id on the view that was not found.
    // For example, if mine_iv_head is found but mine_iv_set is not, the second check breaks and
    // the message names mine_iv_set. Lookups after the first miss are never attempted.
    missingId: {
      id = R.id.mine_iv_head;
      // A view with the right id but a different class throws a ClassCastException here and never
      // reaches the missing-id path.
      ImageView mineIvHead = (ImageView) rootView.findViewById(id);
      if (mineIvHead == null) {
        break missingId;
      }

      id = R.id.mine_iv_set;
      ImageView mineIvSet = (ImageView) rootView.findViewById(id);
      if (mineIvSet == null) {
        break missingId;
      }

      id = R.id.mine_iv_sex;
      ImageView mineIvSex = (ImageView) rootView.findViewById(id);
      if (mineIvSex == null) {
        break missingId;
      }

      id = R.id.mine_ly_fans;
      LinearLayout mineLyFans = (LinearLayout) rootView.findViewById(id);
      if (mineLyFans == null) {
        break missingId;
      }

      id = R.id.mine_ly_follow;
      LinearLayout mineLyFollow = (LinearLayout) rootView.findViewById(id);
      if (mineLyFollow == null) {
        break missingId;
      }

      id = R.id.mine_ly_year;
      LinearLayout mineLyYear = (LinearLayout) rootView.findViewById(id);
      if (mineLyYear == null) {
        break missingId;
      }

      id = R.id.mine_ry_code;
      RelativeLayout mineRyCode = (RelativeLayout) rootView.findViewById(id);
      if (mineRyCode == null) {
        break missingId;
      }

      id = R.id.mine_ry_gold;
      RelativeLayout mineRyGold = (RelativeLayout) rootView.findViewById(id);
      if (mineRyGold == null) {
        break missingId;
      }

      id = R.id.mine_ry_guild_center;
      RelativeLayout mineRyGuildCenter = (RelativeLayout) rootView.findViewById(id);
      if (mineRyGuildCenter == null) {
        break missingId;
      }

      id = R.id.mine_ry_msg;
      RelativeLayout mineRyMsg = (RelativeLayout) rootView.findViewById(id);
      if (mineRyMsg == null) {
        break missingId;
      }

      id = R.id.mine_ry_profit;
      RelativeLayout mineRyProfit = (RelativeLayout) rootView.findViewById(id);
      if (mineRyProfit == null) {
        break missingId;
      }

      id = R.id.mine_ry_title;
      LinearLayout mineRyTitle = (LinearLayout) rootView.findViewById(id);
      if (mineRyTitle == null) {
        break missingId;
      }

      id = R.id.mine_smart;
      SmartRefreshLayout mineSmart = (SmartRefreshLayout) rootView.findViewById(id);
      if (mineSmart == null) {
        break missingId;
      }

      id = R.id.mine_sw;
      CustomScrollView mineSw = (CustomScrollView) rootView.findViewById(id);
      if (mineSw == null) {
        break missingId;
      }

      id = R.id.mine_tv_fans;
      TextView mineTvFans = (TextView) rootView.findViewById(id);
      if (mineTvFans == null) {
        break missingId;
      }

      id = R.id.mine_tv_follow;
      TextView mineTvFollow = (TextView) rootView.findViewById(id);
      if (mineTvFollow == null) {
        break missingId;
      }

      id = R.id.mine_tv_gold;
      TextView mineTvGold = (TextView) rootView.findViewById(id);
      if (mineTvGold == null) {
        break missingId;
      }

      id = R.id.mine_tv_msg;
      TextView mineTvMsg = (TextView) rootView.findViewById(id);
      if (mineTvMsg == null) {
        break missingId;
      }

      id = R.id.mine_tv_name;
      TextView mineTvName = (TextView) rootView.findViewById(id);
      if (mineTvName == null) {
        break missingId;
      }

      id = R.id.mine_tv_profit;
      TextView mineTvProfit = (TextView) rootView.findViewById(id);
      if (mineTvProfit == null) {
        break missingId;
      }

      id = R.id.mine_tv_user_id;
      TextView mineTvUserId = (TextView) rootView.findViewById(id);
      if (mineTvUserId == null) {
        break missingId;
      }

      id = R.id.mine_tv_year;
      TextView mineTvYear = (TextView) rootView.findViewById(id);
      if (mineTvYear == null) {
        break missingId;
      }

      id = R.id.tv_baby_title;
      TextView tvBabyTitle = (TextView) rootView.findViewById(id);
      if (tvBabyTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null.
      return new FragmentMineBinding((RelativeLayout) rootView, mineIvHead, mineIvSet, mineIvSex,
          mineLyFans, mineLyFollow, mineLyYear, mineRyCode, mineRyGold, mineRyGuildCenter,
          mineRyMsg, mineRyProfit, mineRyTitle, mineSmart, mineSw, mineTvFans, mineTvFollow,
          mineTvGold, mineTvMsg, mineTvName, mineTvProfit, mineTvUserId, mineTvYear, tvBabyTitle);
    }
    // Turns the numeric id into its resource name, which ends in id/ followed by the entry name,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
