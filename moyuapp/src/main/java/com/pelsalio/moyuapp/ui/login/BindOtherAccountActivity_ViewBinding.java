/*
 * Connects BindOtherAccountActivity's annotated fields and its onClick handler to views under a
 * given root. The constructor looks up four fields by id and gives four views a debouncing click
 * listener that forwards to target.onClick. unbind later nulls those fields, removes the listeners
 * and drops the target. The one-argument constructor uses the window's decor view as root, so it
 * must run after the content view is set.
 */
package com.pelsalio.moyuapp.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class BindOtherAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private BindOtherAccountActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners.
   */
  private View phoneNoView;

  private View closeView;

  private View undatePhoneView;

  private View cancelAccountView;

  @UiThread
  public BindOtherAccountActivity_ViewBinding(BindOtherAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindOtherAccountActivity_ViewBinding(final BindOtherAccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this throw IllegalStateException naming the
    // field, so layout mismatches fail at bind time.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.llPhoneAlready = Utils.findRequiredViewAsType(source, R.id.ll_phone_already, "field 'llPhoneAlready'", LinearLayout.class);
    // tv_phone_no is both a field and a click target, so it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_phone_no, "field 'tvPhoneNo' and method 'onClick'");
    target.tvPhoneNo = Utils.castView(view, R.id.tv_phone_no, "field 'tvPhoneNo'", TextView.class);
    phoneNoView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap does
    // not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_undate, "method 'onClick'");
    undatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvzhuxiao, "method 'onClick'");
    cancelAccountView = view;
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
    BindOtherAccountActivity target = this.target;
    // A second unbind is rejected here instead of failing on the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.llPhoneAlready = null;
    target.tvPhoneNo = null;
    target.tvPhone = null;

    // Clearing listeners releases the anonymous classes that hold a reference to target.
    phoneNoView.setOnClickListener(null);
    phoneNoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    undatePhoneView.setOnClickListener(null);
    undatePhoneView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
  }
}
