/*
 * ButterKnife view binding for `SettingActivity`. The constructor looks up each view by id, stores
 * it in the activity's fields and gives nine views a debounced listener. Every one of those
 * listeners forwards to the activity's single `onClick(View)`. The binding keeps its own
 * references to the clicked views so that `unbind` can detach their listeners. `unbind` must run
 * exactly once, after which the activity's bound fields are null.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. It is set to null by `unbind`, which makes a second `unbind`
   * call detectable.
   */
  private SettingActivity target;

  /**
   * Private copies of each clickable view, kept only so that `unbind` can clear their listeners.
   * Five of them have no matching field in the activity.
   */
  private View tvpyxi;

  private View tv_sys_setting;

  private View ivnotiswich;

  private View llcashout;

  private View tvaccountserc;

  private View tvplayprice;

  private View tvsettingfecebeaut;

  private View tvaboutapp;

  private View tvsetsayhello;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so it must be called after the activity's content
    // view is set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or has the wrong view type.
    // The quoted description names the field in that error.
    target.llzfdashan = Utils.findRequiredViewAsType(source, R.id.llzfdashan, "field 'llzfdashan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvpyxi, "field 'tvpyxi' and method 'onClick'");
    target.tvpyxi = Utils.castView(view, R.id.tvpyxi, "field 'tvpyxi'", TextView.class);
    tvpyxi = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // `onClick` runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sys_setting, "field 'tv_sys_setting' and method 'onClick'");
    target.tv_sys_setting = Utils.castView(view, R.id.tv_sys_setting, "field 'tv_sys_setting'", TextView.class);
    tv_sys_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_black = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tv_black'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.llInvitation = Utils.findRequiredViewAsType(source, R.id.ll_invitation, "field 'llInvitation'", LinearLayout.class);
    target.tvInvitationInfo = Utils.findRequiredViewAsType(source, R.id.tv_invitation_id, "field 'tvInvitationInfo'", TextView.class);
    target.tvqsn = Utils.findRequiredViewAsType(source, R.id.tvqsn, "field 'tvqsn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivnotiswich, "field 'ivnotiswich' and method 'onClick'");
    target.ivnotiswich = Utils.castView(view, R.id.ivnotiswich, "field 'ivnotiswich'", ImageView.class);
    ivnotiswich = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llcashout, "field 'llcashout' and method 'onClick'");
    target.llcashout = Utils.castView(view, R.id.llcashout, "field 'llcashout'", LinearLayout.class);
    llcashout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for clicks: the activity has no field for them, and
    // `v.getId()` is what tells them apart in `onClick`.
    view = Utils.findRequiredView(source, R.id.tvaccountserc, "method 'onClick'");
    tvaccountserc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvplayprice, "method 'onClick'");
    tvplayprice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvsettingfecebeaut, "method 'onClick'");
    tvsettingfecebeaut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvaboutapp, "method 'onClick'");
    tvaboutapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvsetsayhello, "method 'onClick'");
    tvsetsayhello = view;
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
    SettingActivity target = this.target;
    // A second `unbind` fails fast instead of clearing fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llzfdashan = null;
    target.tvpyxi = null;
    target.tv_logout = null;
    target.tv_sys_setting = null;
    target.tv_black = null;
    target.iv_back = null;
    target.llInvitation = null;
    target.tvInvitationInfo = null;
    target.tvqsn = null;
    target.ivnotiswich = null;
    target.llcashout = null;

    // Removing each listener drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable once bindings are cleared.
    tvpyxi.setOnClickListener(null);
    tvpyxi = null;
    tv_sys_setting.setOnClickListener(null);
    tv_sys_setting = null;
    ivnotiswich.setOnClickListener(null);
    ivnotiswich = null;
    llcashout.setOnClickListener(null);
    llcashout = null;
    tvaccountserc.setOnClickListener(null);
    tvaccountserc = null;
    tvplayprice.setOnClickListener(null);
    tvplayprice = null;
    tvsettingfecebeaut.setOnClickListener(null);
    tvsettingfecebeaut = null;
    tvaboutapp.setOnClickListener(null);
    tvaboutapp = null;
    tvsetsayhello.setOnClickListener(null);
    tvsetsayhello = null;
  }
}
