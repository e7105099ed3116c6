/*
 * Links the fields of a VideoCallActivity to views in its layout and sends taps on twelve of those
 * views to the activity's single onClick. The constructor finds each view by id under a root view
 * and assigns the typed ones to the activity. It also keeps every clickable view in a private
 * field of this object. unbind nulls the activity fields, removes those click listeners and drops
 * the kept views. unbind may run only once per binding object.
 */
package com.pelsalio.moyuapp.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.AutoPollRecyclerView;
import com.pelsalio.moyuapp.view.CirImageView;
import com.pelsalio.moyuapp.view.DragView.BaseDragView;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;

public class VideoCallActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null on unbind, which marks this binding
   * as cleared.
   */
  private VideoCallActivity target;

  /**
   * This and the other private view fields below exist only so unbind can reach the views again
   * and remove their click listeners.
   */
  private View viewIvFace;

  private View viewIvChange;

  private View viewIvSmall;

  private View viewIvSound;

  private View viewTvHeartValue;

  private View viewTvAccept;

  private View viewTvCancel;

  private View viewIvCallingStop;

  private View viewIvGift;

  private View viewIvHead;

  private View viewIvUserHead;

  /**
   * tv_to_pay has no matching activity field, so this reference is the only way unbind can reach
   * its listener.
   */
  private View viewTvToPay;

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    View view;
    // The field clFlyAnim is bound to the view with id cl_content.
    target.clFlyAnim = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clFlyAnim'", ConstraintLayout.class);
    target.tvFlyName = Utils.findRequiredViewAsType(source, R.id.tv_fly_name, "field 'tvFlyName'", TextView.class);
    target.ivFlyGift = Utils.findRequiredViewAsType(source, R.id.iv_fly_gift, "field 'ivFlyGift'", CirImageView.class);
    target.tvFlyGiftName = Utils.findRequiredViewAsType(source, R.id.tv_fly_gift_name, "field 'tvFlyGiftName'", TextView.class);
    target.llToPay = Utils.findRequiredViewAsType(source, R.id.ll_to_pay, "field 'llToPay'", LinearLayout.class);
    target.bigContainer = Utils.findRequiredViewAsType(source, R.id.fl_big, "field 'bigContainer'", FrameLayout.class);
    // The view at layout_small must actually be a BaseDragView, or the typed lookup throws.
    target.smallContainer = Utils.findRequiredViewAsType(source, R.id.layout_small, "field 'smallContainer'", BaseDragView.class);
    // The view is looked up untyped first because the raw view is needed for the listener and the
    // kept field; castView then checks its type for the activity field.
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'mIvFace' and method 'onClick'");
    target.mIvFace = Utils.castView(view, R.id.iv_face, "field 'mIvFace'", ImageView.class);
    viewIvFace = view;
    // A DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on the
    // main thread after the previous one. That flag is shared by all such listeners, so two quick
    // taps, even on different buttons, reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same onClick, so the activity must tell the buttons
        // apart by the view it is given.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'mIvChange' and method 'onClick'");
    target.mIvChange = Utils.castView(view, R.id.iv_change, "field 'mIvChange'", ImageView.class);
    viewIvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small, "field 'mIvSmall' and method 'onClick'");
    target.mIvSmall = Utils.castView(view, R.id.iv_small, "field 'mIvSmall'", ImageView.class);
    viewIvSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvTopNote = Utils.findRequiredViewAsType(source, R.id.rv_top_note, "field 'mRvTopNote'", AutoPollRecyclerView.class);
    // The view with id iv_sound is bound to the field mIvSpeaker.
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'mIvSpeaker' and method 'onClick'");
    target.mIvSpeaker = Utils.castView(view, R.id.iv_sound, "field 'mIvSpeaker'", ImageView.class);
    viewIvSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutConnecting = Utils.findRequiredViewAsType(source, R.id.layout_connecting, "field 'mLayoutConnecting'", ConstraintLayout.class);
    // lineCity is kept as a plain View, so no type is checked for it.
    target.lineCity = Utils.findRequiredView(source, R.id.line_city, "field 'lineCity'");
    // The view with id tv_heart_value is bound to the field mTvIntimite and is also clickable.
    view = Utils.findRequiredView(source, R.id.tv_heart_value, "field 'mTvIntimite' and method 'onClick'");
    target.mTvIntimite = Utils.castView(view, R.id.tv_heart_value, "field 'mTvIntimite'", TextView.class);
    viewTvHeartValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smallPlayer = Utils.findRequiredViewAsType(source, R.id.sp_video, "field 'smallPlayer'", SmallGSYVideoPlayer.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mLayoutNotConnect = Utils.findRequiredViewAsType(source, R.id.layout_not_connect, "field 'mLayoutNotConnect'", ConstraintLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvInvitateText = Utils.findRequiredViewAsType(source, R.id.tv_invitate_text, "field 'mTvInvitateText'", TextView.class);
    // The accept and cancel views are both bound as fields and both send taps to onClick, like the
    // other buttons.
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'mTvAccept' and method 'onClick'");
    target.mTvAccept = Utils.castView(view, R.id.tv_accept, "field 'mTvAccept'", TextView.class);
    viewTvAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_calling_stop, "field 'mIvCallingStop' and method 'onClick'");
    target.mIvCallingStop = Utils.castView(view, R.id.iv_calling_stop, "field 'mIvCallingStop'", ImageView.class);
    viewIvCallingStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    viewIvGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCostNote = Utils.findRequiredViewAsType(source, R.id.tv_cost_note, "field 'mTvCostNote'", TextView.class);
    target.mTvCallingCost = Utils.findRequiredViewAsType(source, R.id.tv_calling_cost, "field 'mTvCallingCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.layout_svga, "field 'mSVGAImageView'", SVGAImageView.class);
    target.ivNomalGift = Utils.findRequiredViewAsType(source, R.id.iv_normal_gift, "field 'ivNomalGift'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead' and method 'onClick'");
    target.mIvUserHead = Utils.castView(view, R.id.iv_user_head, "field 'mIvUserHead'", CirImageView.class);
    viewIvUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_to_pay is bound only for its click and is a different view from llToPay above.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onClick'");
    viewTvToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled so the activity no longer holds its views once unbound.
    target.clFlyAnim = null;
    target.tvFlyName = null;
    target.ivFlyGift = null;
    target.tvFlyGiftName = null;
    target.llToPay = null;
    target.bigContainer = null;
    target.smallContainer = null;
    target.mIvFace = null;
    target.mIvChange = null;
    target.mIvSmall = null;
    target.mRvTopNote = null;
    target.mIvSpeaker = null;
    target.mLayoutConnecting = null;
    target.lineCity = null;
    target.mTvIntimite = null;
    target.smallPlayer = null;
    target.mIvCover = null;
    target.mLayoutNotConnect = null;
    target.mTvHint = null;
    target.mTvInvitateText = null;
    target.mTvAccept = null;
    target.mTvCancel = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvLevel = null;
    target.mIvCallingStop = null;
    target.mLlBottom = null;
    target.mIvGift = null;
    target.mTvCostNote = null;
    target.mTvCallingCost = null;
    target.mIvHead = null;
    target.mTvTime = null;
    target.mTvCity = null;
    target.mSVGAImageView = null;
    target.ivNomalGift = null;
    target.mIvUserHead = null;

    // Each listener is removed before the kept view is dropped, so the view stops referencing a
    // listener that still holds the activity.
    viewIvFace.setOnClickListener(null);
    viewIvFace = null;
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
    viewIvSmall.setOnClickListener(null);
    viewIvSmall = null;
    viewIvSound.setOnClickListener(null);
    viewIvSound = null;
    viewTvHeartValue.setOnClickListener(null);
    viewTvHeartValue = null;
    viewTvAccept.setOnClickListener(null);
    viewTvAccept = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvCallingStop.setOnClickListener(null);
    viewIvCallingStop = null;
    viewIvGift.setOnClickListener(null);
    viewIvGift = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewIvUserHead.setOnClickListener(null);
    viewIvUserHead = null;
    viewTvToPay.setOnClickListener(null);
    viewTvToPay = null;
  }
}
