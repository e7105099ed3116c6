/*
 * Declares the data-binding base type for the activity_notice_setting_activity layout: three view
 * fields plus static factories, with the subclass below supplying the view lookup and rebinding
 * logic. Each inflate overload ends in ViewDataBinding.inflateInternal with the layout id, and
 * each bind overload ends in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the deprecated overloads given that
 * default.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

public abstract class ActivityNoticeSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivvoicetip;

  @NonNull
  public final ImageView ivzdtip;

  @NonNull
  public final RelativeLayout rlnrview;

  /**
   * The int is the number of observed local fields handed to ViewDataBinding. The three views are
   * set only here, so a subclass must pass them in exactly this parameter order.
   */
  protected ActivityNoticeSettingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivvoicetip, ImageView ivzdtip, RelativeLayout rlnrview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivvoicetip = ivvoicetip;
    this.ivzdtip = ivzdtip;
    this.rlnrview = rlnrview;
  }

  @NonNull
  public static ActivityNoticeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attaching is not done here; the caller's attachToRoot flag
    // is passed straight to inflateInternal.
    return ViewDataBinding.<ActivityNoticeSettingActivityBinding>inflateInternal(inflater, R.layout.activity_notice_setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached and must be placed by
    // the caller.
    return ViewDataBinding.<ActivityNoticeSettingActivityBinding>inflateInternal(inflater, R.layout.activity_notice_setting_activity, null, false, component);
  }

  public static ActivityNoticeSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeSettingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns its general binding type, so the result is cast to this class.
    return (ActivityNoticeSettingActivityBinding)bind(component, view, R.layout.activity_notice_setting_activity);
  }
}
