/*
 * Holds typed references to the views of the activity_my_new_account layout, so callers reach them
 * through fields instead of looking each one up. A caller either inflates the layout through one
 * of the two inflate overloads or passes an already inflated view to bind. Both paths end in bind,
 * which resolves every view by id and throws at the first one it cannot find. Otherwise bind hands
 * all the views to the private constructor. The object only stores those references and keeps no
 * other state, so reading its fields has no side effects.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

/**
 * Meets the ViewBinding contract by returning the layout's top ConstraintLayout from getRoot. The
 * constructor is private and is called only from bind, so every public field holds a view that was
 * actually found in the tree.
 */
public final class ActivityMyNewAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never reassigned, so a reference
   * read from it stays valid for the binding's lifetime. None of them can be null once bind has
   * returned, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clAuthorDetail;

  @NonNull
  public final ConstraintLayout clAuthorRankView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDate;

  /**
   * Typed as CirImageView rather than ImageView, so the element with this id must be that class or
   * a subclass. Otherwise the typed assignment in bind fails with ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public final CirImageView ivRankHeadOne;

  @NonNull
  public final CirImageView ivRankHeadThree;

  @NonNull
  public final CirImageView ivRankHeadTwo;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final CirImageView ivYourHead;

  @NonNull
  public final LinearLayout llAuthorRankList;

  @NonNull
  public final LinearLayout llRankOne;

  @NonNull
  public final LinearLayout llRankTwo;

  /**
   * Only the RecyclerView itself is held here; no adapter is attached by this class, so filling
   * the list is left to the caller.
   */
  @NonNull
  public final RecyclerView rvDayList;

  @NonNull
  public final RecyclerView rvRankData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayNote;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvIncomeAccount;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvIntAccount;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayMoneyTitle;

  /**
   * The One, Three, Two order follows the alphabetical order of the ids, not rank order. The
   * constructor parameters, the assignments and the call in bind use the same order, so a new
   * field must be added at matching positions in all of them.
   */
  @NonNull
  public final TextView tvRankCallMinuteOne;

  @NonNull
  public final TextView tvRankCallMinuteThree;

  @NonNull
  public final TextView tvRankCallMinuteTwo;

  @NonNull
  public final TextView tvRankDate;

  @NonNull
  public final TextView tvRankNameOne;

  @NonNull
  public final TextView tvRankNameThree;

  @NonNull
  public final TextView tvRankNameTwo;

  @NonNull
  public final TextView tvRankOneReward;

  @NonNull
  public final TextView tvRankThreeReward;

  @NonNull
  public final TextView tvRankTwoReward;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCountTitle;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvYourCallMinute;

  @NonNull
  public final TextView tvYourName;

  @NonNull
  public final TextView tvYourRankNum;

  /**
   * Only copies references. Many neighbouring parameters share the TextView type, so swapping two
   * arguments in the call from bind would still compile and silently mix up which view each field
   * points to.
   */
  private ActivityMyNewAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuthorDetail, @NonNull ConstraintLayout clAuthorRankView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDate, @NonNull CirImageView ivRankHeadOne,
      @NonNull CirImageView ivRankHeadThree, @NonNull CirImageView ivRankHeadTwo,
      @NonNull ImageView ivRule, @NonNull CirImageView ivYourHead,
      @NonNull LinearLayout llAuthorRankList, @NonNull LinearLayout llRankOne,
      @NonNull LinearLayout llRankTwo, @NonNull RecyclerView rvDayList,
      @NonNull RecyclerView rvRankData, @NonNull TextView tvDate, @NonNull TextView tvDayNote,
      @NonNull TextView tvDetail, @NonNull TextView tvIncomeAccount,
      @NonNull TextView tvIncomeTitle, @NonNull TextView tvIntAccount,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPayMoneyTitle,
      @NonNull TextView tvRankCallMinuteOne, @NonNull TextView tvRankCallMinuteThree,
      @NonNull TextView tvRankCallMinuteTwo, @NonNull TextView tvRankDate,
      @NonNull TextView tvRankNameOne, @NonNull TextView tvRankNameThree,
      @NonNull TextView tvRankNameTwo, @NonNull TextView tvRankOneReward,
      @NonNull TextView tvRankThreeReward, @NonNull TextView tvRankTwoReward,
      @NonNull TextView tvToPay, @NonNull TextView tvTotalCount, @NonNull TextView tvTotalCountTitle,
      @NonNull TextView tvWithdraw, @NonNull TextView tvYourCallMinute,
      @NonNull TextView tvYourName, @NonNull TextView tvYourRankNum) {
    this.rootView = rootView;
    this.clAuthorDetail = clAuthorDetail;
    this.clAuthorRankView = clAuthorRankView;
    this.ivBack = ivBack;
    this.ivDate = ivDate;
    this.ivRankHeadOne = ivRankHeadOne;
    this.ivRankHeadThree = ivRankHeadThree;
    this.ivRankHeadTwo = ivRankHeadTwo;
    this.ivRule = ivRule;
    this.ivYourHead = ivYourHead;
    this.llAuthorRankList = llAuthorRankList;
    this.llRankOne = llRankOne;
    this.llRankTwo = llRankTwo;
    this.rvDayList = rvDayList;
    this.rvRankData = rvRankData;
    this.tvDate = tvDate;
    this.tvDayNote = tvDayNote;
    this.tvDetail = tvDetail;
    this.tvIncomeAccount = tvIncomeAccount;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvIntAccount = tvIntAccount;
    this.tvPayMoney = tvPayMoney;
    this.tvPayMoneyTitle = tvPayMoneyTitle;
    this.tvRankCallMinuteOne = tvRankCallMinuteOne;
    this.tvRankCallMinuteThree = tvRankCallMinuteThree;
    this.tvRankCallMinuteTwo = tvRankCallMinuteTwo;
    this.tvRankDate = tvRankDate;
    this.tvRankNameOne = tvRankNameOne;
    this.tvRankNameThree = tvRankNameThree;
    this.tvRankNameTwo = tvRankNameTwo;
    this.tvRankOneReward = tvRankOneReward;
    this.tvRankThreeReward = tvRankThreeReward;
    this.tvRankTwoReward = tvRankTwoReward;
    this.tvToPay = tvToPay;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountTitle = tvTotalCountTitle;
    this.tvWithdraw = tvWithdraw;
    this.tvYourCallMinute = tvYourCallMinute;
    this.tvYourName = tvYourName;
    this.tvYourRankNum = tvYourRankNum;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view a caller places on screen or
   * into a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, so the returned root is detached. The caller must add
   * getRoot() to a hierarchy itself, and no parent-specific layout params are built for it.
   */
  @NonNull
  public static ActivityMyNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always lets the inflater return the layout's own root and attaches it separately with addView,
   * so bind is given that root and never the parent. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityMyNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets LayoutInflater create layout params of
    // the parent's type for the root, which the later addView then uses.
    View root = inflater.inflate(R.layout.activity_my_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs exactly the same lookups as a direct bind call, so inflating a layout that lacks any
    // expected id fails here with the same exception.
    return bind(root);
  }

  /**
   * Looks up each of the 39 child views under rootView by id, in the order written below, and
   * builds the binding only if every lookup succeeds. The first id for which findViewById returns
   * null is the one reported, even if later ids are missing too.
   */
  @NonNull
  public static ActivityMyNewAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out of it, skipping the return at its end and landing
    // on the throw below, with id still holding the missing view's id. For example, if iv_date is
    // absent, the block is left after the fourth lookup with id equal to R.id.iv_date.
    missingId: {
      id = R.id.cl_author_detail;
      // findViewById also matches rootView itself and searches all descendants, returning the
      // first match it finds. An id reused inside the tree therefore binds to one of the views
      // without any check that it is unique.
      ConstraintLayout clAuthorDetail = rootView.findViewById(id);
      if (clAuthorDetail == null) {
        break missingId;
      }

      id = R.id.cl_author_rank_view;
      ConstraintLayout clAuthorRankView = rootView.findViewById(id);
      if (clAuthorRankView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_rank_head_one;
      CirImageView ivRankHeadOne = rootView.findViewById(id);
      if (ivRankHeadOne == null) {
        break missingId;
      }

      id = R.id.iv_rank_head_three;
      CirImageView ivRankHeadThree = rootView.findViewById(id);
      if (ivRankHeadThree == null) {
        break missingId;
      }

      id = R.id.iv_rank_head_two;
      CirImageView ivRankHeadTwo = rootView.findViewById(id);
      if (ivRankHeadTwo == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_your_head;
      CirImageView ivYourHead = rootView.findViewById(id);
      if (ivYourHead == null) {
        break missingId;
      }

      id = R.id.ll_author_rank_list;
      LinearLayout llAuthorRankList = rootView.findViewById(id);
      if (llAuthorRankList == null) {
        break missingId;
      }

      id = R.id.ll_rank_one;
      LinearLayout llRankOne = rootView.findViewById(id);
      if (llRankOne == null) {
        break missingId;
      }

      id = R.id.ll_rank_two;
      LinearLayout llRankTwo = rootView.findViewById(id);
      if (llRankTwo == null) {
        break missingId;
      }

      id = R.id.rv_day_list;
      RecyclerView rvDayList = rootView.findViewById(id);
      if (rvDayList == null) {
        break missingId;
      }

      id = R.id.rv_rank_data;
      RecyclerView rvRankData = rootView.findViewById(id);
      if (rvRankData == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_note;
      TextView tvDayNote = rootView.findViewById(id);
      if (tvDayNote == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_income_account;
      TextView tvIncomeAccount = rootView.findViewById(id);
      if (tvIncomeAccount == null) {
        break missingId;
      }

      id = R.id.tv_income_title;
      TextView tvIncomeTitle = rootView.findViewById(id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_int_account;
      TextView tvIntAccount = rootView.findViewById(id);
      if (tvIntAccount == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_money_title;
      TextView tvPayMoneyTitle = rootView.findViewById(id);
      if (tvPayMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_rank_call_minute_one;
      TextView tvRankCallMinuteOne = rootView.findViewById(id);
      if (tvRankCallMinuteOne == null) {
        break missingId;
      }

      id = R.id.tv_rank_call_minute_three;
      TextView tvRankCallMinuteThree = rootView.findViewById(id);
      if (tvRankCallMinuteThree == null) {
        break missingId;
      }

      id = R.id.tv_rank_call_minute_two;
      TextView tvRankCallMinuteTwo = rootView.findViewById(id);
      if (tvRankCallMinuteTwo == null) {
        break missingId;
      }

      id = R.id.tv_rank_date;
      TextView tvRankDate = rootView.findViewById(id);
      if (tvRankDate == null) {
        break missingId;
      }

      id = R.id.tv_rank_name_one;
      TextView tvRankNameOne = rootView.findViewById(id);
      if (tvRankNameOne == null) {
        break missingId;
      }

      id = R.id.tv_rank_name_three;
      TextView tvRankNameThree = rootView.findViewById(id);
      if (tvRankNameThree == null) {
        break missingId;
      }

      id = R.id.tv_rank_name_two;
      TextView tvRankNameTwo = rootView.findViewById(id);
      if (tvRankNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_rank_one_reward;
      TextView tvRankOneReward = rootView.findViewById(id);
      if (tvRankOneReward == null) {
        break missingId;
      }

      id = R.id.tv_rank_three_reward;
      TextView tvRankThreeReward = rootView.findViewById(id);
      if (tvRankThreeReward == null) {
        break missingId;
      }

      id = R.id.tv_rank_two_reward;
      TextView tvRankTwoReward = rootView.findViewById(id);
      if (tvRankTwoReward == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = rootView.findViewById(id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count_title;
      TextView tvTotalCountTitle = rootView.findViewById(id);
      if (tvTotalCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_your_call_minute;
      TextView tvYourCallMinute = rootView.findViewById(id);
      if (tvYourCallMinute == null) {
        break missingId;
      }

      id = R.id.tv_your_name;
      TextView tvYourName = rootView.findViewById(id);
      if (tvYourName == null) {
        break missingId;
      }

      id = R.id.tv_your_rank_num;
      TextView tvYourRankNum = rootView.findViewById(id);
      if (tvYourRankNum == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The lookups never check rootView's own type, so a
      // root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ActivityMyNewAccountBinding((ConstraintLayout) rootView, clAuthorDetail,
          clAuthorRankView, ivBack, ivDate, ivRankHeadOne, ivRankHeadThree, ivRankHeadTwo, ivRule,
          ivYourHead, llAuthorRankList, llRankOne, llRankTwo, rvDayList, rvRankData, tvDate,
          tvDayNote, tvDetail, tvIncomeAccount, tvIncomeTitle, tvIntAccount, tvPayMoney,
          tvPayMoneyTitle, tvRankCallMinuteOne, tvRankCallMinuteThree, tvRankCallMinuteTwo,
          tvRankDate, tvRankNameOne, tvRankNameThree, tvRankNameTwo, tvRankOneReward,
          tvRankThreeReward, tvRankTwoReward, tvToPay, tvTotalCount, tvTotalCountTitle, tvWithdraw,
          tvYourCallMinute, tvYourName, tvYourRankNum);
    }
    // The name has the form package:type/entry, for example com.pelsalio.moyuapp:id/tv_date. That
    // makes the failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a dedicated type, so code that
    // wants to catch this failure has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
