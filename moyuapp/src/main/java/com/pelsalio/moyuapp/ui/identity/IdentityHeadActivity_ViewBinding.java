/*
 * Binds four views of the IdentityHeadActivity layout to that activity's fields by id, adding no
 * click handling because the activity sets its own listeners in init. unbind clears those fields
 * and throws if it is called a second time.
 */
package com.pelsalio.moyuapp.ui.identity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class IdentityHeadActivity_ViewBinding implements Unbinder {
  private IdentityHeadActivity activity;

  @UiThread
  public IdentityHeadActivity_ViewBinding(IdentityHeadActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public IdentityHeadActivity_ViewBinding(IdentityHeadActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if its id is missing or has the wrong widget type. init dereferences
    // these fields, so they must be bound before it runs.
    activity.tvToIdentHead = Utils.findRequiredViewAsType(source, R.id.tv_to_identity_head, "field 'tvToIdentHead'", TextView.class);
    activity.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    activity.tvUndateHead = Utils.findRequiredViewAsType(source, R.id.tv_undate_head, "field 'tvUndateHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityHeadActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The null activity reference is the marker that makes a second unbind throw.
    this.activity = null;

    activity.tvToIdentHead = null;
    activity.ivHead = null;
    activity.ivBack = null;
    activity.tvUndateHead = null;
  }
}
