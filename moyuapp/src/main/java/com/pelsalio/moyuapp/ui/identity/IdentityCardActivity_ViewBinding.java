/*
 * Connects IdentityCardActivity to its layout. It finds the two inputs and two text views by id
 * and sends clicks on the next, manual-verification and back views to the activity's onClick
 * through debouncing listeners. unbind clears those fields and listeners, and may run only once.
 */
package com.pelsalio.moyuapp.ui.identity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class IdentityCardActivity_ViewBinding implements Unbinder {
  private IdentityCardActivity target;

  private View viewBack;

  private View viewNext;

  private View viewPeopleIdentity;

  @UiThread
  public IdentityCardActivity_ViewBinding(IdentityCardActivity target) {
    // Using the window's decor view as the root lets the id lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityCardActivity_ViewBinding(final IdentityCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the message.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edCard = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'edCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // A reference is kept so unbind can remove this listener later.
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_people_identity, "field 'tvPeopleIdentity' and method 'onClick'");
    target.tvPeopleIdentity = Utils.castView(view, R.id.tv_people_identity, "field 'tvPeopleIdentity'", TextView.class);
    viewPeopleIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view has no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    IdentityCardActivity target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edCard = null;
    target.tvNext = null;
    target.tvPeopleIdentity = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // onClick callbacks.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPeopleIdentity.setOnClickListener(null);
    viewPeopleIdentity = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
