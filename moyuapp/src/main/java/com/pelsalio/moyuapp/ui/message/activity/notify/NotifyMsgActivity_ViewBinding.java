/*
 * Connects the notices screen's views to a NotifyMsgActivity. There are four clickable channel
 * rows (system, wechat, verify, secretary); each has text, time and count TextViews bound into the
 * activity. The back button and the tv_read view also get click listeners. Every listener forwards
 * to the same onClick(View), so the activity tells the views apart by their ids. unbind clears all
 * seventeen activity fields and all six listeners, and it only works once.
 */
package com.pelsalio.moyuapp.ui.message.activity.notify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class NotifyMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private NotifyMsgActivity target;

  /**
   * The view references below exist so unbind can remove the listeners; the views that are also
   * bound as fields are still kept separately here.
   */
  private View viewLayoutSystem;

  private View viewLayoutWechat;

  private View viewLayoutVerity;

  private View viewLayoutSecretary;

  private View viewIvBack;

  private View viewTvRead;

  /**
   * Binds against the decor view, so setContentView must already have run.
   */
  @UiThread
  public NotifyMsgActivity_ViewBinding(NotifyMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyMsgActivity_ViewBinding(final NotifyMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is missing or the view is not a TextView, so
    // a broken layout fails at bind time instead of at first use.
    target.tvSystemText = Utils.findRequiredViewAsType(source, R.id.tv_system_text, "field 'tvSystemText'", TextView.class);
    target.tvSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'tvSystemTime'", TextView.class);
    target.tvSystemCount = Utils.findRequiredViewAsType(source, R.id.tv_system_count, "field 'tvSystemCount'", TextView.class);
    // The row is looked up once and used twice: it is cast to ConstraintLayout for the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.layout_system, "field 'layoutSystem' and method 'onClick'");
    target.layoutSystem = Utils.castView(view, R.id.layout_system, "field 'layoutSystem'", ConstraintLayout.class);
    viewLayoutSystem = view;
    // The debouncing listener lets only the first of several quick taps reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWechatText = Utils.findRequiredViewAsType(source, R.id.tv_wechat_text, "field 'tvWechatText'", TextView.class);
    target.tvWechatTime = Utils.findRequiredViewAsType(source, R.id.tv_wechat_time, "field 'tvWechatTime'", TextView.class);
    target.tvWechatCount = Utils.findRequiredViewAsType(source, R.id.tv_wechat_count, "field 'tvWechatCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onClick'");
    target.layoutWechat = Utils.castView(view, R.id.layout_wechat, "field 'layoutWechat'", ConstraintLayout.class);
    viewLayoutWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVerifyText = Utils.findRequiredViewAsType(source, R.id.tv_verify_text, "field 'tvVerifyText'", TextView.class);
    target.tvVerifyTime = Utils.findRequiredViewAsType(source, R.id.tv_verify_time, "field 'tvVerifyTime'", TextView.class);
    target.tvVerifyCount = Utils.findRequiredViewAsType(source, R.id.tv_verify_count, "field 'tvVerifyCount'", TextView.class);
    // The id and field are spelled layout_verity and layoutVerity, while their text fields use the
    // verify spelling; a rename must change both the binding and the activity.
    view = Utils.findRequiredView(source, R.id.layout_verity, "field 'layoutVerity' and method 'onClick'");
    target.layoutVerity = Utils.castView(view, R.id.layout_verity, "field 'layoutVerity'", ConstraintLayout.class);
    viewLayoutVerity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the row is bound before its text fields, unlike the other three rows; the order has no
    // effect because each lookup stands alone.
    view = Utils.findRequiredView(source, R.id.layout_secretary, "field 'mLayoutSecretary' and method 'onClick'");
    target.mLayoutSecretary = Utils.castView(view, R.id.layout_secretary, "field 'mLayoutSecretary'", ConstraintLayout.class);
    viewLayoutSecretary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSecretaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_secretary_title, "field 'mTvSecretaryTitle'", TextView.class);
    target.mTvSecretaryText = Utils.findRequiredViewAsType(source, R.id.tv_secretary_text, "field 'mTvSecretaryText'", TextView.class);
    target.mTvSecretaryTime = Utils.findRequiredViewAsType(source, R.id.tv_secretary_time, "field 'mTvSecretaryTime'", TextView.class);
    target.mTvSecretaryCount = Utils.findRequiredViewAsType(source, R.id.tv_secretary_count, "field 'mTvSecretaryCount'", TextView.class);
    // iv_back and tv_read only get click listeners and have no activity field, so onClick is the
    // only way the activity handles them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "method 'onClick'");
    viewTvRead = view;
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
    NotifyMsgActivity target = this.target;
    // The check comes before this.target is nulled, so a second unbind throws instead of clearing
    // an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystemText = null;
    target.tvSystemTime = null;
    target.tvSystemCount = null;
    target.layoutSystem = null;
    target.tvWechatText = null;
    target.tvWechatTime = null;
    target.tvWechatCount = null;
    target.layoutWechat = null;
    target.tvVerifyText = null;
    target.tvVerifyTime = null;
    target.tvVerifyCount = null;
    target.layoutVerity = null;
    target.mLayoutSecretary = null;
    target.mTvSecretaryTitle = null;
    target.mTvSecretaryText = null;
    target.mTvSecretaryTime = null;
    target.mTvSecretaryCount = null;

    // Listeners are removed through the saved references, because the activity's own fields were
    // nulled just above.
    viewLayoutSystem.setOnClickListener(null);
    viewLayoutSystem = null;
    viewLayoutWechat.setOnClickListener(null);
    viewLayoutWechat = null;
    viewLayoutVerity.setOnClickListener(null);
    viewLayoutVerity = null;
    viewLayoutSecretary.setOnClickListener(null);
    viewLayoutSecretary = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRead.setOnClickListener(null);
    viewTvRead = null;
  }
}
