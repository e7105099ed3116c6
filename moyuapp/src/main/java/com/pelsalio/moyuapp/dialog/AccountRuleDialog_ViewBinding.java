/*
 * Wires AccountRuleDialog's views for ButterKnife: it sets the rule text field and a debounced
 * click listener on the confirm view that calls the dialog's onClick. unbind clears both and may
 * run only once.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class AccountRuleDialog_ViewBinding implements Unbinder {
  private AccountRuleDialog target;

  private View viewTvSure;

  @UiThread
  public AccountRuleDialog_ViewBinding(AccountRuleDialog target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRuleDialog_ViewBinding(final AccountRuleDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_rule is missing or is not a TextView.
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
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
    AccountRuleDialog target = this.target;
    // Throws on a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRule = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
