/*
 * Binds a fragment's layout: the constructor looks up twelve clickable views by id, keeps each one
 * in a field, and routes all their clicks to the single onClick(View) of VestNewMeFragment, which
 * has to tell them apart. Each view gets a DebouncingOnClickListener, so rapid repeat taps do not
 * all reach onClick. unbind is meant to be called once when the views are no longer needed. It
 * drops the target and removes every listener so the views stop referencing the fragment, and a
 * second call throws.
 */
package com.pelsalio.moyuapp.vestday.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class VestNewMeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses it to detect a repeated call.
   */
  private VestNewMeFragment target;

  /**
   * The view fields exist only so that unbind can remove their listeners later.
   */
  private View womanGuideBigGiftView;

  private View editView;

  private View gfriendView;

  private View settingView;

  private View helpView;

  private View faceSettingView;

  private View paySettingView;

  private View authCenterView;

  private View headView;

  private View attentionView;

  private View fansView;

  private View visitorView;

  @UiThread
  public VestNewMeFragment_ViewBinding(final VestNewMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.ll_woman_guide_big_gift, "method 'onClick'");
    womanGuideBigGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the final constructor parameter rather than the field, so clicks still reach the
        // fragment until unbind removes this listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gfriend, "method 'onClick'");
    gfriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llfacesetting, "method 'onClick'");
    faceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llpaysetting, "method 'onClick'");
    paySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llauthcenter, "method 'onClick'");
    authCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "method 'onClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onClick'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visitor, "method 'onClick'");
    visitorView = view;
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
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is cleared, because afterwards there is no
    // reference left to reach the view.
    womanGuideBigGiftView.setOnClickListener(null);
    womanGuideBigGiftView = null;
    editView.setOnClickListener(null);
    editView = null;
    gfriendView.setOnClickListener(null);
    gfriendView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    faceSettingView.setOnClickListener(null);
    faceSettingView = null;
    paySettingView.setOnClickListener(null);
    paySettingView = null;
    authCenterView.setOnClickListener(null);
    authCenterView = null;
    headView.setOnClickListener(null);
    headView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    visitorView.setOnClickListener(null);
    visitorView = null;
  }
}
