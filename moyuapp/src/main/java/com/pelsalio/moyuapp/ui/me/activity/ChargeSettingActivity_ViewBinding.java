/*
 * Connects ChargeSettingActivity to its layout. The constructor assigns thirteen view fields on
 * the activity and attaches a debounced click listener to ten views, all forwarding to the
 * activity's single onClick, which tells them apart by view ID. Five fields are plain lookups,
 * eight views are both fields and click sources, and two, layout_call and layout_video, only
 * receive clicks. unbind reverses this once: it clears the stored target, nulls every field and
 * detaches every listener.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class ChargeSettingActivity_ViewBinding implements Unbinder {
  private ChargeSettingActivity target;

  /**
   * Click sources are kept here, apart from the activity's fields, because unbind must still reach
   * them, including the two that have no activity field.
   */
  private View viewIvBack;

  private View viewLayoutCallMoney;

  private View viewLayoutPrivateMsg;

  private View viewLayoutVideoMoney;

  private View viewTvCostWeb;

  private View viewIvLocationOn;

  private View viewIvMlOn;

  private View viewIvWallOn;

  private View viewLayoutCall;

  private View viewLayoutVideo;

  @UiThread
  public ChargeSettingActivity_ViewBinding(ChargeSettingActivity target) {
    // Binding against the decor view searches the activity's entire view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeSettingActivity_ViewBinding(final ChargeSettingActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click source, the view is looked up once and then cast
    // to the field type. castView throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five views are only read or updated by the activity, so they get no listener.
    target.iv_call_on = Utils.findRequiredViewAsType(source, R.id.iv_call_on, "field 'iv_call_on'", ImageView.class);
    target.iv_video_on = Utils.findRequiredViewAsType(source, R.id.iv_video_on, "field 'iv_video_on'", ImageView.class);
    target.tv_call_money = Utils.findRequiredViewAsType(source, R.id.tv_call_money, "field 'tv_call_money'", TextView.class);
    target.tv_video_money = Utils.findRequiredViewAsType(source, R.id.tv_video_money, "field 'tv_video_money'", TextView.class);
    // The field tv_chat_money is bound to the view with ID tv_private_msg, so the field name and
    // the ID name differ here.
    target.tv_chat_money = Utils.findRequiredViewAsType(source, R.id.tv_private_msg, "field 'tv_chat_money'", TextView.class);
    // The same steps repeat for each field-and-click view: lookup, typed cast, keep the view, then
    // set the debounced listener. A RelativeLayout field fails the cast if the layout uses another
    // type.
    view = Utils.findRequiredView(source, R.id.layout_call_money, "field 'rlSoundCallSetting' and method 'onClick'");
    target.rlSoundCallSetting = Utils.castView(view, R.id.layout_call_money, "field 'rlSoundCallSetting'", RelativeLayout.class);
    viewLayoutCallMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_private_msg, "field 'rlMsgSetting' and method 'onClick'");
    target.rlMsgSetting = Utils.castView(view, R.id.layout_private_msg, "field 'rlMsgSetting'", RelativeLayout.class);
    viewLayoutPrivateMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video_money, "field 'rlVideoSetting' and method 'onClick'");
    target.rlVideoSetting = Utils.castView(view, R.id.layout_video_money, "field 'rlVideoSetting'", RelativeLayout.class);
    viewLayoutVideoMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCostWeb is cast to TextView; the cast and the listener both act on the same view object.
    view = Utils.findRequiredView(source, R.id.tv_cost_web, "field 'tvCostWeb' and method 'onClick'");
    target.tvCostWeb = Utils.castView(view, R.id.tv_cost_web, "field 'tvCostWeb'", TextView.class);
    viewTvCostWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_on, "field 'ivLocationOn' and method 'onClick'");
    target.ivLocationOn = Utils.castView(view, R.id.iv_location_on, "field 'ivLocationOn'", ImageView.class);
    viewIvLocationOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ml_on, "field 'ivMLOn' and method 'onClick'");
    target.ivMLOn = Utils.castView(view, R.id.iv_ml_on, "field 'ivMLOn'", ImageView.class);
    viewIvMlOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wall_on, "field 'ivWallOn' and method 'onClick'");
    target.ivWallOn = Utils.castView(view, R.id.iv_wall_on, "field 'ivWallOn'", ImageView.class);
    viewIvWallOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layout_call and layout_video have no activity field; each view is kept here only so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.layout_call, "method 'onClick'");
    viewLayoutCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video, "method 'onClick'");
    viewLayoutVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeSettingActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that runs later and uses them
    // will hit null.
    target.iv_back = null;
    target.iv_call_on = null;
    target.iv_video_on = null;
    target.tv_call_money = null;
    target.tv_video_money = null;
    target.tv_chat_money = null;
    target.rlSoundCallSetting = null;
    target.rlMsgSetting = null;
    target.rlVideoSetting = null;
    target.tvCostWeb = null;
    target.ivLocationOn = null;
    target.ivMLOn = null;
    target.ivWallOn = null;

    // Each listener is removed before its stored reference is dropped, so no view keeps a path
    // back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutCallMoney.setOnClickListener(null);
    viewLayoutCallMoney = null;
    viewLayoutPrivateMsg.setOnClickListener(null);
    viewLayoutPrivateMsg = null;
    viewLayoutVideoMoney.setOnClickListener(null);
    viewLayoutVideoMoney = null;
    viewTvCostWeb.setOnClickListener(null);
    viewTvCostWeb = null;
    viewIvLocationOn.setOnClickListener(null);
    viewIvLocationOn = null;
    viewIvMlOn.setOnClickListener(null);
    viewIvMlOn = null;
    viewIvWallOn.setOnClickListener(null);
    viewIvWallOn = null;
    viewLayoutCall.setOnClickListener(null);
    viewLayoutCall = null;
    viewLayoutVideo.setOnClickListener(null);
    viewLayoutVideo = null;
  }
}
