/*
 * Binds the activity_user_info layout to typed fields under a RelativeLayout root: a Banner,
 * several ImageViews and LinearLayouts, a gift RecyclerView, a CustomScrollView and a long run of
 * TextViews. Screen code gets an instance from inflate or bind and then reads the public final
 * fields instead of calling findViewById itself. bind performs twenty-eight id lookups in a fixed
 * order. It either returns a binding with every field set or throws, so no field of a returned
 * instance is null.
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

import com.kd.current.custom.CustomScrollView;
import com.soldatec.penglive.R;
import com.to.aboomy.banner.Banner;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it typed as
   * RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner userBanner;

  @NonNull
  public final ImageView userIvBack;

  @NonNull
  public final ImageView userIvBackDown;

  @NonNull
  public final ImageView userIvItemStateIcon;

  @NonNull
  public final ImageView userIvSex;

  @NonNull
  public final LinearLayout userLyItemState;

  @NonNull
  public final LinearLayout userLyYear;

  @NonNull
  public final RecyclerView userRvGift;

  @NonNull
  public final RelativeLayout userRyState;

  /**
   * This field is declared as LinearLayout, so the view with id user_ry_title must be a
   * LinearLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout userRyTitle;

  @NonNull
  public final CustomScrollView userSw;

  @NonNull
  public final TextView userTvConsumeSum;

  @NonNull
  public final TextView userTvFansSum;

  @NonNull
  public final TextView userTvFollow;

  @NonNull
  public final TextView userTvFollowInto;

  @NonNull
  public final TextView userTvFollowSum;

  @NonNull
  public final TextView userTvHeight;

  @NonNull
  public final TextView userTvItemState;

  @NonNull
  public final TextView userTvJob;

  /**
   * This field is typed as ImageView, not TextView, so TextView methods are not available on it.
   * The entry user_tv_look_more must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView userTvLookMore;

  @NonNull
  public final TextView userTvName;

  @NonNull
  public final TextView userTvProfitSum;

  @NonNull
  public final TextView userTvSign;

  @NonNull
  public final TextView userTvUpdateData;

  @NonNull
  public final TextView userTvUserid;

  @NonNull
  public final TextView userTvUseridCopy;

  @NonNull
  public final TextView userTvWeight;

  @NonNull
  public final TextView userTvYear;

  /**
   * The constructor is private, so instances come only from bind. The parameter order matches the
   * call in bind, so adding a view means changing the field, this signature and that call
   * together.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull Banner userBanner,
      @NonNull ImageView userIvBack, @NonNull ImageView userIvBackDown,
      @NonNull ImageView userIvItemStateIcon, @NonNull ImageView userIvSex,
      @NonNull LinearLayout userLyItemState, @NonNull LinearLayout userLyYear,
      @NonNull RecyclerView userRvGift, @NonNull RelativeLayout userRyState,
      @NonNull LinearLayout userRyTitle, @NonNull CustomScrollView userSw,
      @NonNull TextView userTvConsumeSum, @NonNull TextView userTvFansSum,
      @NonNull TextView userTvFollow, @NonNull TextView userTvFollowInto,
      @NonNull TextView userTvFollowSum, @NonNull TextView userTvHeight,
      @NonNull TextView userTvItemState, @NonNull TextView userTvJob,
      @NonNull ImageView userTvLookMore, @NonNull TextView userTvName,
      @NonNull TextView userTvProfitSum, @NonNull TextView userTvSign,
      @NonNull TextView userTvUpdateData, @NonNull TextView userTvUserid,
      @NonNull TextView userTvUseridCopy, @NonNull TextView userTvWeight,
      @NonNull TextView userTvYear) {
    this.rootView = rootView;
    this.userBanner = userBanner;
    this.userIvBack = userIvBack;
    this.userIvBackDown = userIvBackDown;
    this.userIvItemStateIcon = userIvItemStateIcon;
    this.userIvSex = userIvSex;
    this.userLyItemState = userLyItemState;
    this.userLyYear = userLyYear;
    this.userRvGift = userRvGift;
    this.userRyState = userRyState;
    this.userRyTitle = userRyTitle;
    this.userSw = userSw;
    this.userTvConsumeSum = userTvConsumeSum;
    this.userTvFansSum = userTvFansSum;
    this.userTvFollow = userTvFollow;
    this.userTvFollowInto = userTvFollowInto;
    this.userTvFollowSum = userTvFollowSum;
    this.userTvHeight = userTvHeight;
    this.userTvItemState = userTvItemState;
    this.userTvJob = userTvJob;
    this.userTvLookMore = userTvLookMore;
    this.userTvName = userTvName;
    this.userTvProfitSum = userTvProfitSum;
    this.userTvSign = userTvSign;
    this.userTvUpdateData = userTvUpdateData;
    this.userTvUserid = userTvUserid;
    this.userTvUseridCopy = userTvUseridCopy;
    this.userTvWeight = userTvWeight;
    this.userTvYear = userTvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView, so one code path serves
    // both cases. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: set id, find the view, break on null. A break
    // leaves the block with id still naming the failing view. For example, if user_tv_follow is
    // missing, the thirteen lookups before it succeed, the fourteenth breaks, and the message
    // names user_tv_follow.
    missingId: {
      id = R.id.user_banner;
      // The generic findViewById result is cast to Banner on assignment. A view with this id of
      // another class throws ClassCastException here rather than breaking out.
      Banner userBanner = rootView.findViewById(id);
      if (userBanner == null) {
        break missingId;
      }

      id = R.id.user_iv_back;
      ImageView userIvBack = rootView.findViewById(id);
      if (userIvBack == null) {
        break missingId;
      }

      id = R.id.user_iv_back_down;
      ImageView userIvBackDown = rootView.findViewById(id);
      if (userIvBackDown == null) {
        break missingId;
      }

      id = R.id.user_iv_item_state_icon;
      ImageView userIvItemStateIcon = rootView.findViewById(id);
      if (userIvItemStateIcon == null) {
        break missingId;
      }

      id = R.id.user_iv_sex;
      ImageView userIvSex = rootView.findViewById(id);
      if (userIvSex == null) {
        break missingId;
      }

      id = R.id.user_ly_item_state;
      LinearLayout userLyItemState = rootView.findViewById(id);
      if (userLyItemState == null) {
        break missingId;
      }

      id = R.id.user_ly_year;
      LinearLayout userLyYear = rootView.findViewById(id);
      if (userLyYear == null) {
        break missingId;
      }

      id = R.id.user_rv_gift;
      RecyclerView userRvGift = rootView.findViewById(id);
      if (userRvGift == null) {
        break missingId;
      }

      id = R.id.user_ry_state;
      RelativeLayout userRyState = rootView.findViewById(id);
      if (userRyState == null) {
        break missingId;
      }

      id = R.id.user_ry_title;
      LinearLayout userRyTitle = rootView.findViewById(id);
      if (userRyTitle == null) {
        break missingId;
      }

      id = R.id.user_sw;
      CustomScrollView userSw = rootView.findViewById(id);
      if (userSw == null) {
        break missingId;
      }

      id = R.id.user_tv_consume_sum;
      TextView userTvConsumeSum = rootView.findViewById(id);
      if (userTvConsumeSum == null) {
        break missingId;
      }

      id = R.id.user_tv_fans_sum;
      TextView userTvFansSum = rootView.findViewById(id);
      if (userTvFansSum == null) {
        break missingId;
      }

      id = R.id.user_tv_follow;
      TextView userTvFollow = rootView.findViewById(id);
      if (userTvFollow == null) {
        break missingId;
      }

      id = R.id.user_tv_follow_into;
      TextView userTvFollowInto = rootView.findViewById(id);
      if (userTvFollowInto == null) {
        break missingId;
      }

      id = R.id.user_tv_follow_sum;
      TextView userTvFollowSum = rootView.findViewById(id);
      if (userTvFollowSum == null) {
        break missingId;
      }

      id = R.id.user_tv_height;
      TextView userTvHeight = rootView.findViewById(id);
      if (userTvHeight == null) {
        break missingId;
      }

      id = R.id.user_tv_item_state;
      TextView userTvItemState = rootView.findViewById(id);
      if (userTvItemState == null) {
        break missingId;
      }

      id = R.id.user_tv_job;
      TextView userTvJob = rootView.findViewById(id);
      if (userTvJob == null) {
        break missingId;
      }

      id = R.id.user_tv_look_more;
      // The local is typed ImageView to match the field. A TextView in the layout under this id
      // would fail the cast.
      ImageView userTvLookMore = rootView.findViewById(id);
      if (userTvLookMore == null) {
        break missingId;
      }

      id = R.id.user_tv_name;
      TextView userTvName = rootView.findViewById(id);
      if (userTvName == null) {
        break missingId;
      }

      id = R.id.user_tv_profit_sum;
      TextView userTvProfitSum = rootView.findViewById(id);
      if (userTvProfitSum == null) {
        break missingId;
      }

      id = R.id.user_tv_sign;
      TextView userTvSign = rootView.findViewById(id);
      if (userTvSign == null) {
        break missingId;
      }

      id = R.id.user_tv_update_data;
      TextView userTvUpdateData = rootView.findViewById(id);
      if (userTvUpdateData == null) {
        break missingId;
      }

      id = R.id.user_tv_userid;
      TextView userTvUserid = rootView.findViewById(id);
      if (userTvUserid == null) {
        break missingId;
      }

      id = R.id.user_tv_userid_copy;
      TextView userTvUseridCopy = rootView.findViewById(id);
      if (userTvUseridCopy == null) {
        break missingId;
      }

      id = R.id.user_tv_weight;
      TextView userTvWeight = rootView.findViewById(id);
      if (userTvWeight == null) {
        break missingId;
      }

      id = R.id.user_tv_year;
      TextView userTvYear = rootView.findViewById(id);
      if (userTvYear == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups have succeeded. The cast of the root to
      // RelativeLayout is checked last, after the whole child search.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, userBanner, userIvBack,
          userIvBackDown, userIvItemStateIcon, userIvSex, userLyItemState, userLyYear, userRvGift,
          userRyState, userRyTitle, userSw, userTvConsumeSum, userTvFansSum, userTvFollow,
          userTvFollowInto, userTvFollowSum, userTvHeight, userTvItemState, userTvJob,
          userTvLookMore, userTvName, userTvProfitSum, userTvSign, userTvUpdateData, userTvUserid,
          userTvUseridCopy, userTvWeight, userTvYear);
    }
    // Resolves the integer id through the root view's resources, so the exception shows the
    // layout's id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
