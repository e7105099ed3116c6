/*
 * Connects the identity-center layout to IdentityCenterActivity through Butter Knife. It looks up
 * fourteen views by id, casts each one to the declared widget type and stores it in a field of the
 * activity. Six of those views also get a debouncing click listener, and every one of those
 * listeners forwards to the activity's single onClick method. unbind reverses all of this and may
 * be called only once per binding.
 */
package com.pelsalio.moyuapp.ui.identity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public class IdentityCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the marker that the bindings are already cleared.
   */
  private IdentityCenterActivity activity;

  /**
   * This and the following View fields are kept only so unbind can remove the click listeners it
   * attached here.
   */
  private View backView;

  private View phoneUndateView;

  private View cardNoView;

  private View phoneNoView;

  private View headNotView;

  private View wechatView;

  @UiThread
  public IdentityCenterActivity_ViewBinding(IdentityCenterActivity activity) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public IdentityCenterActivity_ViewBinding(final IdentityCenterActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The Butter Knife debouncing listener drops rapid repeat clicks. All six listeners call the
    // same activity.onClick, so that method has to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here.
    activity.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_undate, "field 'tvPhoneUndate' and method 'onClick'");
    activity.tvPhoneUndate = Utils.castView(view, R.id.tv_phone_undate, "field 'tvPhoneUndate'", TextView.class);
    phoneUndateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.rlIdentityPhone = Utils.findRequiredViewAsType(source, R.id.rl_identity_phone, "field 'rlIdentityPhone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_card_no, "field 'tvCardNo' and method 'onClick'");
    // The layout must declare this view as SuperTextView, or castView throws.
    activity.tvCardNo = Utils.castView(view, R.id.tv_card_no, "field 'tvCardNo'", SuperTextView.class);
    cardNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_no, "field 'tvPhoneNo' and method 'onClick'");
    activity.tvPhoneNo = Utils.castView(view, R.id.tv_phone_no, "field 'tvPhoneNo'", TextView.class);
    phoneNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.tvCardAlready = Utils.findRequiredViewAsType(source, R.id.tv_card_already, "field 'tvCardAlready'", SuperTextView.class);
    activity.rlIdentityNoCard = Utils.findRequiredViewAsType(source, R.id.rl_identity_no_card, "field 'rlIdentityNoCard'", RelativeLayout.class);
    activity.llPhoneAlready = Utils.findRequiredViewAsType(source, R.id.ll_phone_already, "field 'llPhoneAlready'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_head_not, "field 'mTvHeadNot' and method 'onClick'");
    activity.mTvHeadNot = Utils.castView(view, R.id.tv_head_not, "field 'mTvHeadNot'", SuperTextView.class);
    headNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mTvHeadAlready = Utils.findRequiredViewAsType(source, R.id.tv_head_already, "field 'mTvHeadAlready'", SuperTextView.class);
    activity.mTvWechatNot = Utils.findRequiredViewAsType(source, R.id.tv_wechat_not, "field 'mTvWechatNot'", SuperTextView.class);
    activity.mTvWechatAlready = Utils.findRequiredViewAsType(source, R.id.tv_wechat_already, "field 'mTvWechatAlready'", SuperTextView.class);
    // The whole WeChat row is clickable, while its two status text views are bound as plain
    // fields.
    view = Utils.findRequiredView(source, R.id.rl_identity_wechat, "field 'rlWeChat' and method 'onClick'");
    activity.rlWeChat = Utils.castView(view, R.id.rl_identity_wechat, "field 'rlWeChat'", RelativeLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityCenterActivity activity = this.activity;
    // A second unbind throws instead of silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Clearing the fields stops the activity from keeping views alive after the binding is
    // released.
    activity.ivBack = null;
    activity.tvPhone = null;
    activity.tvPhoneUndate = null;
    activity.rlIdentityPhone = null;
    activity.tvCardNo = null;
    activity.tvPhoneNo = null;
    activity.tvCardAlready = null;
    activity.rlIdentityNoCard = null;
    activity.llPhoneAlready = null;
    activity.mTvHeadNot = null;
    activity.mTvHeadAlready = null;
    activity.mTvWechatNot = null;
    activity.mTvWechatAlready = null;
    activity.rlWeChat = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity.
    backView.setOnClickListener(null);
    backView = null;
    phoneUndateView.setOnClickListener(null);
    phoneUndateView = null;
    cardNoView.setOnClickListener(null);
    cardNoView = null;
    phoneNoView.setOnClickListener(null);
    phoneNoView = null;
    headNotView.setOnClickListener(null);
    headNotView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
