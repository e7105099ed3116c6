/*
 * Binds UserDetailNewActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. For clickable views it also attaches a debounced click
 * listener that forwards to the activity's single onClick(View) method, and unbind() reverses all
 * of this. Every lookup is required, so the layout must already be in place: a missing id or a
 * view of the wrong class throws instead of giving null. Clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners, including those for views the
 * activity holds no field for.
 */
package com.pelsalio.moyuapp.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.gavin.view.flexible.FlexibleLayout;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;

public class UserDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which marks the binding as
   * cleared, so a second unbind call fails.
   */
  private UserDetailNewActivity target;

  /**
   * Each View field from here down holds a view that got a click listener, kept so unbind can
   * remove that listener. viewBack, viewMore, viewMsg, viewGift, viewPhone and viewVideo have no
   * matching field on the activity, so these are the only references this binding has to them.
   */
  private View viewGiftMore;

  private View viewSign;

  private View viewAttention;

  private View viewMomentMore;

  private View viewEdit;

  private View viewAddMoment;

  private View viewVoice;

  private View viewVoiceMe;

  private View viewEditBaseInfo;

  private View viewAddLoveTags;

  private View viewBack;

  private View viewMore;

  private View viewMsg;

  private View viewGift;

  private View viewPhone;

  private View viewVideo;

  /**
   * Searches the activity's window decor view, so ids anywhere in the window are found. The
   * content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public UserDetailNewActivity_ViewBinding(UserDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in the order below. Because every lookup is required, the first missing or
   * mistyped view throws IllegalStateException, and the activity is left partly bound: earlier
   * fields are set and later ones are still null.
   */
  @UiThread
  public UserDetailNewActivity_ViewBinding(final UserDetailNewActivity target, View source) {
    this.target = target;

    // Reused for every clickable view. It holds the found View before it is cast into the
    // activity's field and kept in this binding's own field.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted text
    // is used only in the exception message when the id is absent or the class does not match.
    target.mFlexibleLayout = Utils.findRequiredViewAsType(source, R.id.flexblelayout, "field 'mFlexibleLayout'", FlexibleLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", LinearLayout.class);
    target.llgiftitle = Utils.findRequiredViewAsType(source, R.id.llgiftitle, "field 'llgiftitle'", LinearLayout.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.tvleveltip = Utils.findRequiredViewAsType(source, R.id.tvleveltip, "field 'tvleveltip'", TextView.class);
    target.lllevel = Utils.findRequiredViewAsType(source, R.id.lllevel, "field 'lllevel'", LinearLayout.class);
    // Clickable views take two steps: findRequiredView fetches the untyped View, then castView
    // checks its class. The same object then serves as the typed activity field and as the
    // listener holder kept in viewGiftMore.
    view = Utils.findRequiredView(source, R.id.tv_gift_more, "field 'tvGiftMore' and method 'onClick'");
    target.tvGiftMore = Utils.castView(view, R.id.tv_gift_more, "field 'tvGiftMore'", TextView.class);
    viewGiftMore = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances and re-enables
    // it with a main-thread post. A rapid second tap on this or any other bound view is dropped
    // until then. Every listener calls the same target.onClick, so that method has to tell views
    // apart from v itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.ivsex = Utils.findRequiredViewAsType(source, R.id.ivsex, "field 'ivsex'", ImageView.class);
    // tvonline is bound as an ImageView, so the layout must put an ImageView (or subclass) under
    // this id, or castView throws.
    target.tvonline = Utils.findRequiredViewAsType(source, R.id.tvonline, "field 'tvonline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
    // SuperTextView comes from a third-party library; the layout's view under tv_sign must be that
    // class or a subclass for the cast to pass.
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", SuperTextView.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onClick'");
    target.mTvAttention = Utils.castView(view, R.id.tv_attention, "field 'mTvAttention'", SuperTextView.class);
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.stvjytypetip = Utils.findRequiredViewAsType(source, R.id.stvjytypetip, "field 'stvjytypetip'", SuperTextView.class);
    target.llincludebaseinfo = Utils.findRequiredViewAsType(source, R.id.llincludebaseinfo, "field 'llincludebaseinfo'", LinearLayout.class);
    target.tvTitleGift = Utils.findRequiredViewAsType(source, R.id.tv_title_gift, "field 'tvTitleGift'", TextView.class);
    target.tvTitleMoment = Utils.findRequiredViewAsType(source, R.id.tv_title_moment, "field 'tvTitleMoment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_moment_more, "field 'tvMomentMore' and method 'onClick'");
    target.tvMomentMore = Utils.castView(view, R.id.tv_moment_more, "field 'tvMomentMore'", TextView.class);
    viewMomentMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_edit, "field 'flEdit' and method 'onClick'");
    target.flEdit = Utils.castView(view, R.id.fl_edit, "field 'flEdit'", FrameLayout.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_dt, "field 'llAddMoment' and method 'onClick'");
    target.llAddMoment = Utils.castView(view, R.id.ll_add_dt, "field 'llAddMoment'", LinearLayout.class);
    viewAddMoment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onClick'");
    target.llVoice = Utils.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llvoiceme, "field 'llvoiceme' and method 'onClick'");
    target.llvoiceme = Utils.castView(view, R.id.llvoiceme, "field 'llvoiceme'", LinearLayout.class);
    viewVoiceMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // LineWaveVoiceView is the app's own view class and is checked by the same cast as the
    // platform widgets.
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.ivNoteEdit = Utils.findRequiredViewAsType(source, R.id.iv_note_edit, "field 'ivNoteEdit'", ImageView.class);
    target.ivGIft = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGIft'", ImageView.class);
    target.tvCouponNote = Utils.findRequiredViewAsType(source, R.id.tv_coupon_note, "field 'tvCouponNote'", TextView.class);
    target.tvTitleSocial = Utils.findRequiredViewAsType(source, R.id.tv_title_social, "field 'tvTitleSocial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tveditbaseinfo, "field 'tveditbaseinfo' and method 'onClick'");
    target.tveditbaseinfo = Utils.castView(view, R.id.tveditbaseinfo, "field 'tveditbaseinfo'", TextView.class);
    viewEditBaseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSocial = Utils.findRequiredViewAsType(source, R.id.rv_social, "field 'rvSocial'", RecyclerView.class);
    target.tvTitleLove = Utils.findRequiredViewAsType(source, R.id.tv_title_love, "field 'tvTitleLove'", TextView.class);
    target.rvLoveTags = Utils.findRequiredViewAsType(source, R.id.rv_love_tags, "field 'rvLoveTags'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_love_tags, "field 'llLoveTags' and method 'onClick'");
    target.llLoveTags = Utils.castView(view, R.id.ll_add_love_tags, "field 'llLoveTags'", LinearLayout.class);
    viewAddLoveTags = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llincludeliketag = Utils.findRequiredViewAsType(source, R.id.llincludeliketag, "field 'llincludeliketag'", LinearLayout.class);
    target.rlplaypricerview = Utils.findRequiredViewAsType(source, R.id.rlplaypricerview, "field 'rlplaypricerview'", RelativeLayout.class);
    target.tvplprice = Utils.findRequiredViewAsType(source, R.id.tvplprice, "field 'tvplprice'", TextView.class);
    target.llincludegif = Utils.findRequiredViewAsType(source, R.id.llincludegif, "field 'llincludegif'", LinearLayout.class);
    // The id llsexbg and the field llsex differ, so renaming either side must keep this pair in
    // step.
    target.llsex = Utils.findRequiredViewAsType(source, R.id.llsexbg, "field 'llsex'", LinearLayout.class);
    target.lldyrview = Utils.findRequiredViewAsType(source, R.id.lldyrview, "field 'lldyrview'", LinearLayout.class);
    target.mRvMoment = Utils.findRequiredViewAsType(source, R.id.rv_moment, "field 'mRvMoment'", RecyclerView.class);
    target.llMoment = Utils.findRequiredViewAsType(source, R.id.ll_moment, "field 'llMoment'", LinearLayout.class);
    // From here on, views are bound only for clicks. findRequiredView still requires them to
    // exist, but nothing is written into the activity, so the listener field is the only
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_msg, "method 'onClick'");
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift, "method 'onClick'");
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video, "method 'onClick'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the activity's view fields so the activity no longer holds
   * the layout, then detaches each listener, because each anonymous listener captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserDetailNewActivity target = this.target;
    // A second call throws rather than doing nothing, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so the binding counts as cleared from here on, and any later
    // call hits the check above.
    this.target = null;

    // Every field the constructor set on the activity is reset here. A field added to the
    // constructor must be added here too, or the activity keeps that view after unbinding.
    target.mFlexibleLayout = null;
    target.mScrollView = null;
    target.clBottom = null;
    target.llgiftitle = null;
    target.rvGift = null;
    target.tvleveltip = null;
    target.lllevel = null;
    target.tvGiftMore = null;
    target.mBanner = null;
    target.mTvUsername = null;
    target.ivsex = null;
    target.tvonline = null;
    target.tv_sign = null;
    target.mTvAttention = null;
    target.stvjytypetip = null;
    target.llincludebaseinfo = null;
    target.tvTitleGift = null;
    target.tvTitleMoment = null;
    target.tvMomentMore = null;
    target.flEdit = null;
    target.llAddMoment = null;
    target.llVoice = null;
    target.llvoiceme = null;
    target.lvv = null;
    target.tvVoiceTime = null;
    target.ivNoteEdit = null;
    target.ivGIft = null;
    target.tvCouponNote = null;
    target.tvTitleSocial = null;
    target.tveditbaseinfo = null;
    target.rvSocial = null;
    target.tvTitleLove = null;
    target.rvLoveTags = null;
    target.llLoveTags = null;
    target.llincludeliketag = null;
    target.rlplaypricerview = null;
    target.tvplprice = null;
    target.llincludegif = null;
    target.llsex = null;
    target.lldyrview = null;
    target.mRvMoment = null;
    target.llMoment = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep the
    // listener and, through it, the activity. All sixteen fields are set by a completed
    // constructor, so none is null here.
    viewGiftMore.setOnClickListener(null);
    viewGiftMore = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewMomentMore.setOnClickListener(null);
    viewMomentMore = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewAddMoment.setOnClickListener(null);
    viewAddMoment = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewVoiceMe.setOnClickListener(null);
    viewVoiceMe = null;
    viewEditBaseInfo.setOnClickListener(null);
    viewEditBaseInfo = null;
    viewAddLoveTags.setOnClickListener(null);
    viewAddLoveTags = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
  }
}
