/*
 * Binds the invitation-code dialog: the code input, the close icon and the confirm button are
 * stored on the dialog. The icon and the button also send debounced clicks to its onClick(View).
 * The dialog reads the typed code through mEdCode, so that field is only valid between
 * construction and unbind.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class InvitationCodeDialog_ViewBinding implements Unbinder {
  private InvitationCodeDialog target;

  private View viewIvDel;

  private View viewTvSure;

  @UiThread
  public InvitationCodeDialog_ViewBinding(InvitationCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeDialog_ViewBinding(final InvitationCodeDialog target, View source) {
    this.target = target;

    View view;
    // The input has no listener here; any text watching is left to the dialog itself.
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    // The close icon is both a field and a click source, so one lookup feeds castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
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
    InvitationCodeDialog target = this.target;
    // After this check, the three dialog fields are nulled and both listeners are detached; a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdCode = null;
    target.mIvDel = null;
    target.mTvSure = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
