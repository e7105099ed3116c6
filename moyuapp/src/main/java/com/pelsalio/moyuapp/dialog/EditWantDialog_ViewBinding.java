/*
 * Assigns the ed_content edit text to EditWantDialog's mEdContent. Clicks on iv_del and tv_sure
 * are forwarded, with the clicked view, to the dialog's onClick. unbind nulls mEdContent and
 * detaches both listeners.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class EditWantDialog_ViewBinding implements Unbinder {
  private EditWantDialog target;

  private View viewIvDel;

  private View viewTvSure;

  @UiThread
  public EditWantDialog_ViewBinding(EditWantDialog target) {
    // The dialog's content must already be set on its window for these lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWantDialog_ViewBinding(final EditWantDialog target, View source) {
    this.target = target;

    View view;
    // Throws if ed_content is missing or is not an EditText.
    target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_sure needs only a click route, so no dialog field is bound for it.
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
    EditWantDialog target = this.target;
    // Nulling target first makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdContent = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
